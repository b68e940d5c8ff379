/*
 * Each goods item gets its own listener holding a fixed position; a click opens
 * GoodsDetailActivity with the shopId of the goods at that position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsItemClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final int position;
	
	GoodsItemClickListener(GoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

@Override
public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(this.adapter.activity.context, GoodsDetailActivity.class);
	// position indexes the activity's goodsList directly, with no header offset.
	intent.putExtra("shopId", this.adapter.activity.goodsList.get(this.position).getShop_id());
	this.adapter.activity.startActivity(intent);
	}
}
