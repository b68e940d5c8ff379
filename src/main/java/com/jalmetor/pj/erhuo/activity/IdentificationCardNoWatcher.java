package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IdentificationCardNoWatcher implements TextWatcher {
	final IdentificationActivity outer;

	IdentificationCardNoWatcher(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Reads the field, not the callback args; any non-empty text, even spaces, counts as
		// filled, and submit state is rechecked on every change.
		outer.cardNo = outer.cardNoInput.getEditableText().toString();
		if(!outer.cardNo.equals("")){
			outer.cardNoFilled = true;
		}else{
			outer.cardNoFilled = false;
		}
		outer.updateSubmitState();
	}

}
