/*
 * Tracks the phone field. Each edit stores the text in phone, updates the icon and hint color,
 * toggles the get-code button and refreshes the submit state.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class ForgetPwdPhoneWatcher implements TextWatcher {
	final FogetPwdActivity activity;

	ForgetPwdPhoneWatcher(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		activity.phone = activity.etPhone.getEditableText().toString();
		if (activity.phone.length() > 0) {
			activity.ivClearPhone.setImageResource(R.drawable.icon_clear_all);
			activity.etPhone.setHintTextColor(activity.getResources().getColor(R.color.black));
			// The button is touched only while codeSendable is true, so typing during a countdown
			// leaves it disabled and showing the seconds.
			if (activity.codeSendable) {
				activity.btnGetCode.setBackgroundResource(R.anim.square_button_feedback);
				activity.btnGetCode.setEnabled(true);
			}
		} else {
			activity.ivClearPhone.setImageResource(R.drawable.icon_clear);
			activity.etPhone.setHintTextColor(activity.getResources().getColor(R.color.text_hint));
			// Emptying the field disables the get-code button, so no code can be requested without
			// a phone number.
			if (activity.codeSendable) {
				activity.btnGetCode.setBackgroundResource(R.anim.btn_code_disabled);
				activity.btnGetCode.setEnabled(false);
			}
		}
		activity.updateSubmitState();
	}
}
