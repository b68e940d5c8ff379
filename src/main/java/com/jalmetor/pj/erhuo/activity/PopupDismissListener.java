/*
 * When pressed, dismisses the photo popup and stops any animation on its layout.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final IdentificationActivity activity;

	PopupDismissListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}

}
