/*
 * Mirrors the phone input into OldNewActivity's contactPhone on every text change. The before and
 * after callbacks are empty, so the field is written exactly once per edit, during onTextChanged.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OldNewPhoneWatcher implements TextWatcher {
	final OldNewActivity activity;

	OldNewPhoneWatcher(OldNewActivity activity) {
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
		// The phone input holds the deal's tel, which submitDeal sends as contactPhone.
		activity.contactPhone = activity.phoneInput.getEditableText().toString();
	}
}
