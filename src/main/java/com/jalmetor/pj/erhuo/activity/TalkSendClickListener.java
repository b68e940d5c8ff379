/*
 * Send button handler. It copies the input text into activity.messageContent and calls
 * sendMessage, or shows the say_something string as a toast when the input is empty.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class TalkSendClickListener implements View.OnClickListener {
	final TalkActivity activity;
	
	TalkSendClickListener(TalkActivity t) {
		activity = t;
	}

	@Override
	public void onClick(View v) {
		activity.messageContent = activity.inputEdit.getEditableText().toString();
		// The text is not trimmed, so input made only of spaces still gets sent.
		if(activity.messageContent == null || activity.messageContent.equals("")) {
			Utils.toast(activity.context, activity.getResources().getString(R.string.say_something));
		}else {
			activity.sendMessage();
		}
	}

}
