/*
 * Click handler that dismisses UserCenterFragment's popupWindow and then resets the popup
 * content's animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class UserCenterPopupDismissListener implements View.OnClickListener{
	
	final UserCenterFragment fragment;
	
	UserCenterPopupDismissListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// popupWindow must already exist, or this call throws.
		fragment.popupWindow.dismiss();
		// Clears the in_from_bottom animation so the next opening starts it afresh.
		fragment.popupContent.clearAnimation();
	}
}
