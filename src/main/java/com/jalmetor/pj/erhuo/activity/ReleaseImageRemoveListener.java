/*
 * Removes one picture from ReleaseActivity's shared lists and then redraws the picture views.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseImageRemoveListener implements View.OnClickListener {

	final ReleaseActivity activity;
	private final int position;

	ReleaseImageRemoveListener(ReleaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// picPaths and picUrls lose the same index, which keeps the two lists aligned entry for
		// entry.
		ReleaseActivity.picPaths.remove(position);
		ReleaseActivity.picUrls.remove(position);
		activity.refreshPictureViews();
	}
}
