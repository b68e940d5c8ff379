/*
 * Opens the goods detail screen for the row this listener was built with, passing that row's shop
 * id.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsRowClickListener implements View.OnClickListener {
	final HomeGoodsAdapter adapter;
	private final int position;

	GoodsRowClickListener(HomeGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.context, GoodsDetailActivity.class);
		// The item is read from the fragment's goods list at click time, so it is whatever
		// currently sits at the stored position.
		intent.putExtra("shopId", adapter.fragment.goodsList.get(position).getShop_id());
		adapter.fragment.startActivity(intent);
	}

}
