/*
 * Keeps OldNewActivity's itemDescription equal to the description input's text after every change,
 * so the activity can read the field instead of querying the view. The before and after callbacks
 * do nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OldNewDescriptionWatcher implements TextWatcher {
	final OldNewActivity activity;

	OldNewDescriptionWatcher(OldNewActivity activity) {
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
		// The description input holds the deal's detail, which submitDeal sends as itemDescription.
		activity.itemDescription = activity.descriptionInput.getEditableText().toString();
	}
}
