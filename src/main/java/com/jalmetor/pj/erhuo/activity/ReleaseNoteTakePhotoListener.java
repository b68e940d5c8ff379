/*
 * Click handler for the take-photo choice in ReleaseNoteActivity's popup. takePhoto is called
 * while the popup is still open, and only then is the popup closed.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNoteTakePhotoListener implements View.OnClickListener {

	final ReleaseNoteActivity activity;

	ReleaseNoteTakePhotoListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts photo capture, then closes the popup and clears its animation.
		activity.takePhoto();
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
