package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReleaseAmountTextWatcher implements TextWatcher {

	final ReleaseActivity activity;

	ReleaseAmountTextWatcher(ReleaseActivity activity) {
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
		// Copies contentEdit into price. priceSet is true only for non-empty text parsing above
		// zero, so "12.5" sets it and "0" or "." clears it.
		activity.price = activity.contentEdit.getEditableText().toString();
		try {
			if (!activity.price.equals("")
					&& Double.parseDouble(activity.price) > 0
					&& Double.parseDouble(activity.price) > 0) {
				activity.priceSet = true;
			} else {
				activity.priceSet = false;
			}
		} catch (NumberFormatException e) {
			activity.priceSet = false;
		}
	}

}
