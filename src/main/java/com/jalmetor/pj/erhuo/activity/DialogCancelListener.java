package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final IdentificationActivity outer;

	DialogCancelListener(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View arg0) {
		// Closes the photo popup and stops its layout animation.
		outer.photoPopup.dismiss();
		outer.popupLayout.clearAnimation();
	}

}
