/*
 * Leaves the password-change screen on click, hiding the soft keyboard before the activity
 * finishes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class UpdatePwdCancelClickListener implements View.OnClickListener {
	final UpdatePwdActivity activity;

	UpdatePwdCancelClickListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
}
