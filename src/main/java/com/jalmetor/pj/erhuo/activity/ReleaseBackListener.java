/*
 * Back button for ReleaseActivity that hides the soft keyboard, then finishes the activity without
 * saving anything entered.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseBackListener implements View.OnClickListener {

	final ReleaseActivity activity;

	ReleaseBackListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
}
