/*
 * Text watcher for IdentificationActivity's card number field. After each change it copies the
 * text into cardNo, sets cardNoFilled by whether the text is empty, and has the activity recheck
 * its submit state.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IdentificationCardNoWatcher implements TextWatcher {
	final IdentificationActivity activity;

	IdentificationCardNoWatcher(IdentificationActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty because all the work happens in onTextChanged.
	 */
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
		activity.cardNo = activity.cardNoInput.getEditableText().toString();
		if(!activity.cardNo.equals("")){
			activity.cardNoFilled = true;
		}else{
			activity.cardNoFilled = false;
		}
		activity.updateSubmitState();
	}

}
