package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {

	final UpdateGoodsActivity activity;

	PriceTextWatcher(UpdateGoodsActivity activity) {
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
		// priceEdit feeds currentPrice. It is valid only when non-empty and parsed above zero.
		// Empty text is checked first so parseDouble never sees it; a partial number such as "."
		// does not parse and is invalid too.
		activity.currentPrice = activity.priceEdit.getEditableText().toString();
		try {
			if ((activity.currentPrice.equals(""))
					|| !(Double.parseDouble(activity.currentPrice) > 0.0D))
				activity.currentPriceValid = false;
			else
				activity.currentPriceValid = true;
		} catch (NumberFormatException e) {
			activity.currentPriceValid = false;
		}
	}
}
