package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CurrentPriceTextWatcher implements TextWatcher {

	final UpdateGoodsActivity activity;

	CurrentPriceTextWatcher(UpdateGoodsActivity activity) {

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
		// currentPriceEdit feeds price, crossed with PriceTextWatcher. Empty text is rejected
		// before parsing, and zero, a negative or a partial number such as "." also clears
		// priceValid.
		activity.price = activity.currentPriceEdit.getEditableText().toString();
		try {
			if ((activity.price.equals(""))
					|| !(Double.parseDouble(activity.price) > 0.0D))
				activity.priceValid = false;
			else
				activity.priceValid = true;
		} catch (NumberFormatException e) {
			activity.priceValid = false;
		}
	}
}
