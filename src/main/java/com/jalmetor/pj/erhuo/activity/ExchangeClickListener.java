/*
 * Click handler for one row's exchange button; it keeps the row's shopId and hands it to the score
 * shop activity's exchangeGood.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener{
    final ScoreShopAdapter adapter;
    private final String shopId;

    ExchangeClickListener(final ScoreShopAdapter adapter,String shopId){
        this.adapter = adapter;
        // getView sets a new listener on every bind, so a recycled button always carries the
        // current row's id.
        this.shopId = shopId;
    }

    @Override
    public void onClick(View clickedView) {
        adapter.activity.exchangeGood(shopId);
    }}
