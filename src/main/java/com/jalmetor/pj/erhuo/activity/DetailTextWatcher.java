package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class DetailTextWatcher implements TextWatcher {
	final UpdateGoodsActivity activity;

	DetailTextWatcher(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Reads nameEdit rather than s and stores it in detail. nameValid is true for any
		// non-empty text, including whitespace.
		activity.detail = activity.nameEdit.getEditableText().toString();
		if (activity.detail.length() > 0)
			activity.nameValid = true;
		else
			activity.nameValid = false;
	}
}
