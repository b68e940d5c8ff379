/*
 * Cancel button of ReleaseActivity's popup, which dismisses the popup window and clears the popup
 * layout's animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseCancelListener implements View.OnClickListener {

	final ReleaseActivity activity;

	ReleaseCancelListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
