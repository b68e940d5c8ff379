/*
 * Keeps the report screen's character counter and reportContent in step with the input on each
 * text change; the before and after hooks do nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReportTextWatcher implements TextWatcher {

	final ReportActivity activity;
	
	ReportTextWatcher(ReportActivity activity0) {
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
		int length;
		// The count reads the whole input rather than s, so 5 characters shows "5/200"; nothing
		// here enforces 200.
		length = activity.reportInput.getEditableText().toString().length();
		activity.reportHint.setText(length  + "/200");
		activity.reportContent = activity.reportInput.getEditableText().toString();
	}
	
}
