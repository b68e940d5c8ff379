package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class RegisterInfoTextWatcher implements TextWatcher {
	final RegisterInfoActivity activity;

	RegisterInfoTextWatcher(RegisterInfoActivity activity) {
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
	 * Runs on every edit. It copies the nickname field into nickName, and sets nickNameFilled true
	 * only when the field is non-empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		activity.nickName = activity.nickNameEdit.getEditableText().toString();
		if (activity.nickNameEdit.length() > 0) {
			activity.nickNameEdit.setHintTextColor(activity.getResources()
					.getColor(R.color.black));
			activity.nickNameFilled = true;
		} else {
			activity.nickNameFilled = false;
			activity.nickNameEdit.setHintTextColor(activity.getResources()
					.getColor(R.color.gray));
		}
		// Runs after the flag changes, so the submit state matches the field.
		activity.updateSubmitState();
	}
}
