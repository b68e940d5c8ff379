/*
 * Closes the head-image popup from its cancel button and clears the slide-in animation started
 * when it opened.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class PopupCancelListener implements View.OnClickListener{
	
	final UserCenterFragment fragment;
	
	PopupCancelListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();
		fragment.popupContent.clearAnimation();
	}

}
