/*
 * Close button for the note screen: calls Utils.hideInput on the activity's context, then finishes
 * the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseNoteCloseClickListener implements View.OnClickListener {

	final ReleaseNoteActivity activity;
	
	ReleaseNoteCloseClickListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
	
}
