/*
 * Dismisses the photo popup on click and clears the animation left on its content view.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
	final UpdateGoodsActivity activity;

	DismissPopupClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
		activity.popupView.clearAnimation();
	}
}
