package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GoodsDetailClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	GoodsDetailClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Broadcasts "close_receive" first, then opens GoodsDetailActivity with the shop id held
		// in shopId.
		Intent intent = new Intent();
		intent.setAction("close_receive");
		activity.sendBroadcast(intent);

		activity.startActivity(new Intent(activity.context, GoodsDetailActivity.class).putExtra("shopId", activity.shopId));
	}
}
