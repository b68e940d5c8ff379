/*
 * Click handler that opens GoodsDetailActivity for one search result. It uses the adapter's owning
 * activity both to start the new screen and to look up the goods list.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tapping any photo opens the detail of the goods at the position taken when the card was bound.
 */
class SearchResultImageClickListener implements View.OnClickListener{
    final SearchResultGoodsAdapter adapter;
    private final int position;

    SearchResultImageClickListener(final SearchResultGoodsAdapter adapter,int position){
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View clickedView) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity.context, GoodsDetailActivity.class);
        // The lookup runs at tap time, so position must still be a valid index into activity.goods
        // when the photo is tapped.
        intent.putExtra("shopId", adapter.activity.goods.get(position).getShop_id());
        adapter.activity.startActivity(intent);
    }}
