/*
 * Back button handler that finishes OldNewActivity directly, without hiding the keyboard first.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class OldNewBackListener implements View.OnClickListener {
	final OldNewActivity activity;

	OldNewBackListener(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
