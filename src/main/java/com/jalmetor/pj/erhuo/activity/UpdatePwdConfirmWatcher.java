/*
 * Keeps UpdatePwdActivity's confirm-password state in step with its input. Each edit copies the
 * text into confirmPassword, updates the icon and hint colour, and sets confirmValid from the
 * length rule. It then asks the activity to recompute whether submit is allowed. The old and new
 * password watchers set their own flags before making the same updateSubmitState call.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class UpdatePwdConfirmWatcher implements TextWatcher {
	final UpdatePwdActivity activity;

	UpdatePwdConfirmWatcher(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unused; onTextChanged does all the work.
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
		// Tracks confirmPwdEdit into confirmPassword. confirmPwdIcon switches and the hint turns green
		// while the field is non-empty.
		activity.confirmPassword = activity.confirmPwdEdit.getEditableText().toString();
		// The icon tracks only whether the field is empty, so a one-character entry already shows
		// the active icon while confirmValid stays false.
		if (activity.confirmPassword.length() > 0) {
			activity.confirmPwdIcon.setImageResource(R.drawable.pwd_status_active);
			activity.confirmPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.green_light));
		} else {
			activity.confirmPwdIcon.setImageResource(R.drawable.pwd_status_inactive);
			activity.confirmPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.gray_normal));
		}
		// A valid length is 6 to 18 inclusive, so 5 or 19 characters fail.
		if (activity.confirmPassword == null
				|| activity.confirmPassword.length() < 6
				|| activity.confirmPassword.length() > 18)
			activity.confirmValid = false;
		else
			activity.confirmValid = true;
		// Re-evaluates the submit state after every change.
		activity.updateSubmitState();
	}
}
