/*
 * Removes the picture at this listener's fixed position from the static picPaths list and rebuilds
 * the picture views.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNoteRemovePictureListener implements View.OnClickListener {
	
	final ReleaseNoteActivity activity;
	private final int position;
	
	ReleaseNoteRemovePictureListener(ReleaseNoteActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// position is an int, so this removes by index, not by value.
		ReleaseNoteActivity.picPaths.remove(position);
		activity.refreshPictureViews();
	}
	
}
