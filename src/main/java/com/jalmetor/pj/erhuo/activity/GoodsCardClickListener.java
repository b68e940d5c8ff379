/*
 * Opens the goods detail screen for the item at a fixed position in the search result list,
 * passing its shop_id under the "shopId" extra.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsCardClickListener implements View.OnClickListener{
    final SearchResultGoodsAdapter adapter;
    private final int position;

    GoodsCardClickListener(final SearchResultGoodsAdapter adapter,int position){
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View clickedView) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity.context, GoodsDetailActivity.class);
        // The item is looked up in activity.goods at click time, not at construction, so the id
        // matches the list as it is when the user taps.
        intent.putExtra("shopId", adapter.activity.goods.get(position).getShop_id());
        adapter.activity.startActivity(intent);

    }}
