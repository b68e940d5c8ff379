/*
 * Reply submit button: sends the reply only when replyContent, which ReplyTextWatcher keeps in
 * step with the input, is non-empty; otherwise it toasts the comment_empty string resource.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class ReplySubmitClickListener implements View.OnClickListener {

	final ReplyActivity activity;
	
	ReplySubmitClickListener(ReplyActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.replyContent.length() > 0) {
			activity.sendReply();
		} else {
			Utils.toast(activity.context, activity.getResources().getString(R.string.comment_empty));
		}
	}

}
