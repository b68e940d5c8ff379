/*
 * Submits the password change only when the activity's passwordsMatch check passes; otherwise it
 * toasts the information_error string and sends nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class UpdatePwdSubmitClickListener implements View.OnClickListener {

	final UpdatePwdActivity activity;

	UpdatePwdSubmitClickListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.passwordsMatch())
			activity.submitChange();
		else
			Utils.toast(activity.context,
					activity.getResources().getString(R.string.information_error));
	}
}
