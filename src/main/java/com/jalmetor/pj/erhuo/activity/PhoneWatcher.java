/*
 * Copies the phone input's whole text into LoginActivity's phone on every edit, so the activity
 * can read the field instead of the view.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneWatcher implements TextWatcher {
	final LoginActivity activity;

	PhoneWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.phone = activity.phoneInput.getEditableText().toString();
	}
}
