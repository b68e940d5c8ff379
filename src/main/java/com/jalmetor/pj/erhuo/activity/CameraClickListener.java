/*
 * Handles the popup's camera button: asks the fragment to start a camera capture, then closes the
 * popup and stops its slide-in animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class CameraClickListener implements View.OnClickListener{
	
	final UserCenterFragment fragment;
	
	CameraClickListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openCamera();

		fragment.popupWindow.dismiss();
		fragment.popupContent.clearAnimation();
	}

}
