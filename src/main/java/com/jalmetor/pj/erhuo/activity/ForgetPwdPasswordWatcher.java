/*
 * Tracks the new-password field. Each edit stores the text in password, switches the clear icon
 * and hint color, sets passwordValid and refreshes the submit state. ForgetPwdSubmitListener later
 * broadcasts the stored password.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class ForgetPwdPasswordWatcher implements TextWatcher {
	final FogetPwdActivity activity;

	ForgetPwdPasswordWatcher(FogetPwdActivity activity) {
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
		// Reads the field itself rather than arg0, so the stored value is the full current text.
		activity.password = activity.etPassword.getEditableText().toString();
		if (activity.password.length() > 0) {
			activity.ivClearPassword.setImageResource(R.drawable.icon_remove_blue);
			activity.etPassword.setHintTextColor(activity.getResources().getColor(R.color.black));
		} else {
			activity.ivClearPassword.setImageResource(R.drawable.icon_remove);
			activity.etPassword.setHintTextColor(activity.getResources().getColor(R.color.text_hint));
		}
		// Uses the same 6-to-18 rule as the confirm field, e.g. 8 characters pass and 20 fail.
		if (activity.password != null && activity.password.length() >= 6 && activity.password.length() <= 18) {
			activity.passwordValid = true;
		} else {
			activity.passwordValid = false;
		}
		activity.updateSubmitState();
	}
}
