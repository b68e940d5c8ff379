/*
 * Copies the name input's whole text into OldNewActivity's itemName on every edit, so itemName
 * matches what the input shows.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OldNewNameWatcher implements TextWatcher {
	final OldNewActivity activity;

	OldNewNameWatcher(OldNewActivity activity) {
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
		// The text is reread from the input rather than built from the change arguments.
		activity.itemName = activity.nameInput.getEditableText().toString();
	}
}
