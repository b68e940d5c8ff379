/*
 * Tracks the confirm-password field. Each edit copies the text into confirmPassword, updates the
 * icon and hint color, sets confirmValid and calls updateSubmitState(). Matching against password
 * is not checked here.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class ForgetPwdConfirmWatcher implements TextWatcher {
	final FogetPwdActivity activity;

	ForgetPwdConfirmWatcher(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		activity.confirmPassword = activity.etConfirmPassword.getEditableText().toString();
		if (activity.confirmPassword.length() > 0) {
			// The icon reflects only whether the field is non-empty, not whether its length is
			// valid.
			activity.ivClearConfirm.setImageResource(R.drawable.icon_login);
			activity.etConfirmPassword.setHintTextColor(activity.getResources().getColor(R.color.black));
		} else {
			activity.ivClearConfirm.setImageResource(R.drawable.icon_unlogin);
			activity.etConfirmPassword.setHintTextColor(activity.getResources().getColor(R.color.text_hint));
		}
		// Valid means 6 to 18 characters inclusive: 6 and 18 pass, while 5 and 19 fail.
		if (activity.confirmPassword != null && activity.confirmPassword.length() >= 6 && activity.confirmPassword.length() <= 18) {
			activity.confirmValid = true;
		} else {
			activity.confirmValid = false;
		}
		activity.updateSubmitState();
	}
}
