package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReleasePriceTextWatcher implements TextWatcher {

	final ReleaseActivity activity;

	ReleasePriceTextWatcher(ReleaseActivity activity) {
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
		// Copies the price field into content. titleSet is true only for non-empty text parsing
		// above zero, so "0" or "." leaves it false.
		activity.content = activity.priceEdit.getEditableText().toString();
		try {
			if (!activity.content.equals("")
					&& Double.parseDouble(activity.content) > 0
					&& Double.parseDouble(activity.content) > 0) {
				activity.titleSet = true;
			} else {
				activity.titleSet = false;
			}
		} catch (NumberFormatException e) {
			activity.titleSet = false;
		}
	}

}
