/*
 * Hides the photo popup on click by dismissing its window and clearing the animation on its
 * content view.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {

	final UpdateGoodsActivity activity;

	ClosePopupClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		activity.popupView.clearAnimation();
	}
}
