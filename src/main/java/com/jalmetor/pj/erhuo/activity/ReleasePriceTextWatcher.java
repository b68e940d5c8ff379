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
		// Copies the price field into currentPrice. currentPriceSet is true only for non-empty text parsing
		// above zero, so "0" or "." leaves it false.
		activity.currentPrice = activity.priceEdit.getEditableText().toString();
		try {
			if (!activity.currentPrice.equals("")
					&& Double.parseDouble(activity.currentPrice) > 0
					&& Double.parseDouble(activity.currentPrice) > 0) {
				activity.currentPriceSet = true;
			} else {
				activity.currentPriceSet = false;
			}
		} catch (NumberFormatException e) {
			activity.currentPriceSet = false;
		}
	}

}
