/*
 * Keeps the feedback screen's character counter and feedbackContent in step with the input on each
 * text change; the before and after hooks do nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReportIdeaTextWatcher implements TextWatcher {

	final ReportIdeaActivity activity;
	
	ReportIdeaTextWatcher(ReportIdeaActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The count reads the whole input rather than s, so 120 characters shows "120/200"; the
		// limit is only displayed here.
		int length = activity.feedbackInput.getEditableText().toString().length();
		activity.feedbackHint.setText(length  + "/200");
		activity.feedbackContent = activity.feedbackInput.getEditableText().toString();
	}

}
