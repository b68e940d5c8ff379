/*
 * Opens ViewPagerActivity on the goods images. It passes the activity's imageTitles as
 * "image_urls", an empty "Name" and the clicked position, so the viewer starts on that image.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
	final GoodsImageAdapter adapter;
	private final int position;

	ImagePreviewClickListener(GoodsImageAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, ViewPagerActivity.class);
		intent.putStringArrayListExtra("image_urls",
				(ArrayList<String>) adapter.activity.imageTitles);
		intent.putExtra("Name", "");
		intent.putExtra("position", position);
		adapter.activity.startActivity(intent);
	}

}
