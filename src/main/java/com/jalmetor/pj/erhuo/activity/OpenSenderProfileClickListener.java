/*
 * Opens PersonalPageActivity for the talk screen's receiverId. TalkAdapter attaches it to the
 * right avatar of every row, and receiverId is read at click time, so a later MessageReceiver
 * switch changes the target.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class OpenSenderProfileClickListener implements View.OnClickListener {
	final TalkAdapter adapter;
	
	OpenSenderProfileClickListener(TalkAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("userId", adapter.activity.receiverId);
		intent.setClass(adapter.activity.context, PersonalPageActivity.class);
		adapter.activity.startActivity(intent);
	}

}
