/*
 * Back button of MessageDetailActivity: finishes the activity; nothing is saved or returned.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MessageDetailBackListener implements View.OnClickListener {
	final MessageDetailActivity activity;
	MessageDetailBackListener(MessageDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
