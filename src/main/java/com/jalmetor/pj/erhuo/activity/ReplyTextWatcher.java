/*
 * Keeps the reply screen's character counter and replyContent in step with the input on each text
 * change; the before and after hooks do nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReplyTextWatcher implements TextWatcher {

	final ReplyActivity activity;
	
	ReplyTextWatcher(ReplyActivity activity0) {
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
		int length = 0;
		// The count reads the whole input, not s, so 37 characters shows "37/200"; nothing here
		// enforces 200.
		length = activity.replyInput.getEditableText().toString().length();
		activity.replyHint.setText(length  + "/200");
		activity.replyContent = activity.replyInput.getEditableText().toString();
	}
	
}
