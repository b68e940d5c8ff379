/*
 * Opens the image chooser for one image under request code 100, then closes the photo popup and
 * clears its layout's animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ImagePickClickListener implements View.OnClickListener {
	final IdentificationActivity activity;

	ImagePickClickListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MultiImageChooserActivity.class);
		intent.putExtra("MaxSize", 1);
		activity.startActivityForResult(intent, 100);
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}

}
