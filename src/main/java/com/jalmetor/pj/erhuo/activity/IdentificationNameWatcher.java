/*
 * Text watcher for IdentificationActivity's name field. After each change it copies the text into
 * realName, sets nameFilled by whether the text is empty, and has the activity recheck its submit
 * state.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class IdentificationNameWatcher implements TextWatcher {
	final IdentificationActivity activity;

	IdentificationNameWatcher(IdentificationActivity activity) {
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
		activity.realName = activity.nameInput.getEditableText().toString();
		if(!activity.realName.equals("")){
			activity.nameFilled = true;
		}else{
			activity.nameFilled = false;
		}
		activity.updateSubmitState();
	}

}
