/*
 * Opens ViewPagerActivity on a tapped picture, passing the whole static picPaths list as
 * "image_urls", an empty "Name" and the position fixed when this listener was built.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ReleaseNotePreviewClickListener implements View.OnClickListener {
	
	final ReleaseNoteActivity activity;
	/**
	 * Index into picPaths captured when the listener is created.
	 */
	private final int position;
	
	ReleaseNotePreviewClickListener(ReleaseNoteActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ViewPagerActivity.class);
		intent.putStringArrayListExtra("image_urls", ReleaseNoteActivity.picPaths);
		intent.putExtra("Name", "");
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
	
}
