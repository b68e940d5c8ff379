package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNotePopupCloseListener implements View.OnClickListener {
	
	final ReleaseNoteActivity activity;
	
	ReleaseNotePopupCloseListener(ReleaseNoteActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View paramView) {
		// Dismisses the popup, then clears any animation left on its layout.
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
	
}
