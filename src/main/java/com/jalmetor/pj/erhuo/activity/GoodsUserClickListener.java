/*
 * Opens the personal page of the user whose id was given when the listener was built, passing it
 * as the "userId" extra.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsUserClickListener implements View.OnClickListener{
    final SearchResultGoodsAdapter adapter;
    private final String userId;

    GoodsUserClickListener(final SearchResultGoodsAdapter adapter,String userId){
        super();
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View clickedView) {
        Intent intent = new Intent();
        // Unlike the card listener, the id is fixed at construction, so later changes to goods do
        // not affect it.
        intent.putExtra("userId", userId);
        intent.setClass(adapter.activity.context, PersonalPageActivity.class);
        adapter.activity.startActivity(intent);
    }}
