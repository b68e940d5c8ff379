package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReleaseTextWatcher implements TextWatcher {

	final ReleaseActivity activity;

	ReleaseTextWatcher(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Stores the title on every edit. titleSet is true only while the title is non-empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.title = activity.titleEdit.getEditableText().toString();
		if (activity.title.length() > 0) {
			activity.titleSet = true;
		} else {
			activity.titleSet = false;
		}
	}

}
