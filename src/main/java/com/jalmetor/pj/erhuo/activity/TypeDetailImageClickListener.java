/*
 * Click handler for one thumbnail in a TypeDetailGoodsAdapter row. It holds the adapter, to reach
 * the activity, and the row position fixed at bind time.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens GoodsDetailActivity with "shopId". The id is read from goodsList at the captured position
 * when tapped, not at bind time.
 */
class TypeDetailImageClickListener implements View.OnClickListener {

	private final int position;
	final TypeDetailGoodsAdapter adapter;

	TypeDetailImageClickListener(TypeDetailGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, GoodsDetailActivity.class);
		// If goodsList has been replaced or reordered since binding, this opens whichever goods
		// now sits at position.
		intent.putExtra("shopId", adapter.activity.goodsList.get(position).getShop_id());
		adapter.activity.startActivity(intent);
	}

}
