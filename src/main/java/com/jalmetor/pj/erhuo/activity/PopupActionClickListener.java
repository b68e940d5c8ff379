/*
 * On click, calls the activity's takePhoto, then dismisses the photo popup and clears its content
 * view's animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class PopupActionClickListener implements View.OnClickListener {
	final UpdateGoodsActivity activity;

	PopupActionClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.takePhoto();
		activity.popupWindow.dismiss();
		activity.popupView.clearAnimation();
	}
}
