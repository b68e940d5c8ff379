/*
 * Opens MultiImageChooserActivity with request code 100 from ReleaseNoteActivity's popup, then
 * closes the popup.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ReleaseNoteChooseImageListener implements View.OnClickListener {

	final ReleaseNoteActivity activity;

	ReleaseNoteChooseImageListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MultiImageChooserActivity.class);
		// This limits the selection to the slots left out of six, so with 5 pictures already
		// chosen MaxSize is 1.
		intent.putExtra("MaxSize", 6 - ReleaseNoteActivity.picPaths.size());
		activity.startActivityForResult(intent, 100);
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
