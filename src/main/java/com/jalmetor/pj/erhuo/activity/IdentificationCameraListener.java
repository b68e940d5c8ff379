/*
 * Tap handler for the camera choice in IdentificationActivity's photo popup. It starts the
 * capture, dismisses the popup and clears any animation on the popup layout.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class IdentificationCameraListener implements View.OnClickListener {
	final IdentificationActivity activity;

	IdentificationCameraListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Capture starts before the popup closes.
		activity.takePhoto();
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}

}
