/*
 * Opens GoodsDetailActivity for the goods at a fixed list position and passes its shop id as
 * "shopId". The id is read from goodsList at click time.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsImageClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final int position;
	
	GoodsImageClickListener(GoodsAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, GoodsDetailActivity.class);
		intent.putExtra("shopId", adapter.activity.goodsList
				.get(position).getShop_id());
		adapter.activity.startActivity(intent);
	}

}
