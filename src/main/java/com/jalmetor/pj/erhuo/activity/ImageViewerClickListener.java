/*
 * Opens ViewPagerActivity for a tapped topic image. It passes the topic's full URL list as
 * image_urls, an empty Name and the tapped index as position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImageViewerClickListener implements View.OnClickListener {

	private final int position;
	/**
	 * Each image gets its own copy of the URLs from TopicListAdapter; it is sent as a string list
	 * extra.
	 */
	private final ArrayList imageUrls;
	final TopicListAdapter adapter;

	ImageViewerClickListener(TopicListAdapter adapter, ArrayList imageUrls,int position) {
		this.adapter = adapter;
		this.imageUrls = imageUrls;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, ViewPagerActivity.class);
		intent.putStringArrayListExtra("image_urls", imageUrls);
		intent.putExtra("Name", "");
		intent.putExtra("position", position);
		adapter.activity.startActivity(intent);
	}

}
