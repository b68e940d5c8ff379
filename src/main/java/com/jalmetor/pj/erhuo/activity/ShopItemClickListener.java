/*
 * Opens the goods detail screen for the tapped search result row, passing that item's shop_id as
 * the "shopId" extra.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener{
    final SearchResultActivity activity;

    ShopItemClickListener(final SearchResultActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // Worked case: a tap at position 1, the first row under the header, reads goods index 0.
        intent.setClass(activity.context, GoodsDetailActivity.class);
        // the list has a header row, so item positions are shifted by one
        intent.putExtra("shopId", activity.goods.get(position - 1).getShop_id());
        activity.startActivity(intent);
    }}
