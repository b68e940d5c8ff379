/*
 * Closes the activity's popup window on click and clears any animation still set on the popup
 * layout.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNotePopupCloseListener implements View.OnClickListener {
	
	final ReleaseNoteActivity activity;
	
	ReleaseNotePopupCloseListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
	
}
