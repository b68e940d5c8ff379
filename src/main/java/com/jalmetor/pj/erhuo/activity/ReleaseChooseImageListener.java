/*
 * Opens MultiImageChooserActivity with request code 100 from ReleaseActivity's popup, then closes
 * the popup.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ReleaseChooseImageListener implements View.OnClickListener {

	final ReleaseActivity activity;

	ReleaseChooseImageListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MultiImageChooserActivity.class);
		// This caps the selection at the slots left out of six, so with 2 pictures already chosen
		// MaxSize is 4.
		intent.putExtra("MaxSize", 6 - ReleaseActivity.picPaths.size());
		activity.startActivityForResult(intent, 100);
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
