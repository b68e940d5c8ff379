package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class PopupConfirmListener implements View.OnClickListener {
	final IdentificationActivity outer;

	PopupConfirmListener(IdentificationActivity outer) {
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
