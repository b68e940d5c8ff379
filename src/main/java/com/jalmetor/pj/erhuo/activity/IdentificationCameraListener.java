package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class IdentificationCameraListener implements View.OnClickListener {
	final IdentificationActivity outer;

	IdentificationCameraListener(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View arg0) {
		// Capture starts before the popup closes.
		outer.takePhoto();
		outer.photoPopup.dismiss();
		outer.popupLayout.clearAnimation();
	}

}
