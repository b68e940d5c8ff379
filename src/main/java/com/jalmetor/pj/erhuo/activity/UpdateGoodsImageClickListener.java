/*
 * Thumbnail click handler in UpdateGoodsActivity. It opens ViewPagerActivity on the tapped image,
 * passing the URL list and the position captured when the listener was made.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class UpdateGoodsImageClickListener implements View.OnClickListener {

	final UpdateGoodsActivity activity;
	/**
	 * Index into UpdateGoodsActivity.imageUrls, fixed when the listener is created.
	 */
	private final int position;

	UpdateGoodsImageClickListener(UpdateGoodsActivity activity, int position) {
		this.activity = activity;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ViewPagerActivity.class);
		// Passes the whole shared static list, so position indexes the list as it is at click
		// time. Name is always empty.
		intent.putStringArrayListExtra("image_urls", UpdateGoodsActivity.imageUrls);
		intent.putExtra("Name", "");
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}

}
