/*
 * On every edit, copies the name input's whole current text into SecondHandActivity.contact,
 * overwriting the old value instead of applying the changed range.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SecondHandNameWatcher implements TextWatcher {
	final SecondHandActivity activity;

	SecondHandNameWatcher(SecondHandActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unused hook; the text is read back whole in onTextChanged.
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
		// The name input holds the deal's name, which submitTransaction sends as contact.
		activity.contact = activity.nameInput.getEditableText().toString();
	}
}
