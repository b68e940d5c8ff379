/*
 * Copies the phone input's whole text into SecondHandActivity.contactPhone on each edit, so the
 * field holds the latest text, including an empty string once the input is cleared.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SecondHandPhoneWatcher implements TextWatcher {
	final SecondHandActivity activity;

	SecondHandPhoneWatcher(SecondHandActivity activity) {
		this.activity = activity;
	}

	/**
	 * No-op; only onTextChanged updates state.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Attached to the phone input, which holds the deal's tel, sent as contactPhone.
		activity.contactPhone = activity.phoneInput.getEditableText().toString();
	}
}
