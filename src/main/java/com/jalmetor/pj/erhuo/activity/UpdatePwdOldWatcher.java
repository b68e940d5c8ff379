/*
 * Tracks the current password. Each edit stores oldPwdEdit's text in oldPassword, switches the
 * icon and hint colour, sets oldValid from the length rule, and has the activity re-check whether
 * submit is allowed.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class UpdatePwdOldWatcher implements TextWatcher {
	final UpdatePwdActivity activity;

	UpdatePwdOldWatcher(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unused; the before and after hooks are both empty.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Tracks oldPwdEdit into oldPassword. oldPwdIcon and the hint colour turn green while the
		// field is non-empty.
		activity.oldPassword = activity.oldPwdEdit.getEditableText().toString();
		// Emptiness drives the look while length drives oldValid, so the two can disagree: for
		// example, a 20-character entry looks active but is invalid.
		if (activity.oldPassword.length() > 0) {
			activity.oldPwdIcon.setImageResource(R.drawable.status_selected);
			activity.oldPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.green_light));
		} else {
			activity.oldPwdIcon.setImageResource(R.drawable.status_normal);
			activity.oldPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.gray_normal));
		}
		// A valid length is 6 to 18 inclusive, so 5 or 19 characters fail.
		if (activity.oldPassword == null
				|| activity.oldPassword.length() < 6
				|| activity.oldPassword.length() > 18)
			activity.oldValid = false;
		else
			activity.oldValid = true;
		// Re-evaluates the submit state after every change.
		activity.updateSubmitState();
	}
}
