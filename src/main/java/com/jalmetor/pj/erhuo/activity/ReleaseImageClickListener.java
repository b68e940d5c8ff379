/*
 * Opens ViewPagerActivity to browse the release pictures, starting at the position this listener
 * was created with.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ReleaseImageClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	private final int position;

	ReleaseImageClickListener(ReleaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ViewPagerActivity.class);
		// The shared static picPaths list is read at click time, so the position must still be
		// within its current size.
		intent.putStringArrayListExtra("image_urls", ReleaseActivity.picPaths);
		intent.putExtra("Name", "");
		intent.putExtra("position",
				position);
		activity.startActivity(intent);
	}
}
