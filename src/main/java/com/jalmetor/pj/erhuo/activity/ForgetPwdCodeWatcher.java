/*
 * Tracks the verification code field on the forgot-password screen. On each edit it copies the
 * text into code, switches the icon and hint color, sets phoneValid and asks the activity to
 * update the submit state.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class ForgetPwdCodeWatcher implements TextWatcher {
	final FogetPwdActivity activity;

	ForgetPwdCodeWatcher(FogetPwdActivity activity) {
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
		activity.code = activity.etCode.getEditableText().toString();
		if (activity.code.length() > 0) {
			activity.ivClearCode.setImageResource(R.drawable.icon_validate_document_check);
			activity.etCode.setHintTextColor(activity.getResources().getColor(R.color.black));
		} else {
			activity.ivClearCode.setImageResource(R.drawable.icon_validate_document_warning);
			activity.etCode.setHintTextColor(activity.getResources().getColor(R.color.text_hint));
		}
		// phoneValid is set here from the code length: exactly 4 characters is valid, e.g. "1234",
		// while "123" or "12345" is not.
		if (activity.code != null && activity.code.length() == 4) {
			activity.phoneValid = true;
		} else {
			activity.phoneValid = false;
		}
		activity.updateSubmitState();
	}
}
