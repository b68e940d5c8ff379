/*
 * Thumbnail tap handler for a home goods row. It starts GoodsDetailActivity from the fragment and
 * passes the shop id of the goodsList entry at its stored position as the shopId extra.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the detail page; position is read from goodsList at click time, so it must still be a
 * valid index then.
 */
class HomeGoodsImageClickListener implements View.OnClickListener {
	final HomeGoodsAdapter adapter;
	private final int position;

	HomeGoodsImageClickListener(HomeGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.context, GoodsDetailActivity.class);
		intent.putExtra("shopId", adapter.fragment.goodsList.get(position).getShop_id());
		adapter.fragment.startActivity(intent);
	}

}
