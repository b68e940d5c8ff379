/*
 * Keeps SecondHandActivity.itemDescription equal to the description input's full text after every
 * edit, so the activity can read the field instead of querying the view.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SecondHandDescriptionWatcher implements TextWatcher {
	final SecondHandActivity activity;

	SecondHandDescriptionWatcher(SecondHandActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both this hook and beforeTextChanged are empty; only onTextChanged changes state.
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
		// Attached to the description input, which holds the deal's detail, sent as itemDescription.
		activity.itemDescription = activity.descriptionInput.getEditableText().toString();
	}
}
