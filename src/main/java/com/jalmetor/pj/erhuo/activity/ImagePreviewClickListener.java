package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
	final GoodsImageAdapter holder;
	private final int position;

	ImagePreviewClickListener(GoodsImageAdapter holder,int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(holder.activity.context, ViewPagerActivity.class);
		// The cast needs imageTitles to be an ArrayList at runtime. Any other List type throws
		// ClassCastException on click.
		intent.putStringArrayListExtra("image_urls",
				(ArrayList<String>) holder.activity.imageTitles);
		intent.putExtra("Name", "");
		intent.putExtra("position", position);
		holder.activity.startActivity(intent);
	}

}
