/*
 * Mirrors newPwdEdit into UpdatePwdActivity.newPassword on every edit, refreshes the field's icon
 * and hint colour, and recomputes newValid. It then calls updateSubmitState, so the activity's
 * flag always reflects the current text.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class UpdatePwdNewWatcher implements TextWatcher {
	final UpdatePwdActivity activity;

	UpdatePwdNewWatcher(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * No-op; the state is updated only in onTextChanged.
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
		// Tracks newPwdEdit into newPassword. newPwdIcon and the hint colour turn green while the
		// field is non-empty.
		activity.newPassword = activity.newPwdEdit.getEditableText().toString();
		// The icon and hint depend only on whether the field is empty, not on validity: three
		// characters show status_selected even though newValid is false.
		if (activity.newPassword.length() > 0) {
			activity.newPwdIcon.setImageResource(R.drawable.status_selected);
			activity.newPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.green_light));
		} else {
			activity.newPwdIcon.setImageResource(R.drawable.status_normal);
			activity.newPwdEdit.setHintTextColor(activity.getResources().getColor(
					R.color.gray_normal));
		}
		// A valid length is 6 to 18 inclusive, so 5 or 19 characters fail.
		if (activity.newPassword == null
				|| activity.newPassword.length() < 6
				|| activity.newPassword.length() > 18)
			activity.newValid = false;
		else
			activity.newValid = true;
		// Re-evaluates the submit state after every change.
		activity.updateSubmitState();
	}
}
