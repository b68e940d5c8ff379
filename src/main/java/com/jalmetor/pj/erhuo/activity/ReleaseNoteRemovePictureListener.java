package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNoteRemovePictureListener implements View.OnClickListener {
	
	final ReleaseNoteActivity activity;
	private final int position;
	
	ReleaseNoteRemovePictureListener(ReleaseNoteActivity activity0, int position0) {
		activity = activity0;
		position = position0;
	}
	
	@Override
	public void onClick(View paramView) {
		// remove(int) removes by index. position must still be in range, or it throws
		// IndexOutOfBoundsException.
		ReleaseNoteActivity.picPaths.remove(position);
		activity.refreshPictureViews();
	}
	
}
