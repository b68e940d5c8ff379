/*
 * Click handler for the clickable space after a row's thumbnails. It keeps the adapter and the row
 * position captured when the row was bound.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Handles the filler beside the thumbnails. It opens the same goods detail as an image tap, keyed
 * by "shopId".
 */
class TypeDetailRowClickListener implements View.OnClickListener {

	private final int position;
	final TypeDetailGoodsAdapter adapter;

	TypeDetailRowClickListener(TypeDetailGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, GoodsDetailActivity.class);
		// The goods is looked up in goodsList only when tapped, so position must still be a valid
		// index then.
		intent.putExtra("shopId", adapter.activity.goodsList.get(position).getShop_id());
		adapter.activity.startActivity(intent);
	}

}
