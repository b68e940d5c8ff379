/*
 * Opens PersonalPageActivity for the talk screen's currentUserId. TalkAdapter attaches it to the
 * left avatar of every message row, so tapping that avatar shows this user's profile.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class OpenPartnerProfileClickListener implements View.OnClickListener {
	final TalkAdapter adapter;
	
	OpenPartnerProfileClickListener(TalkAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("userId", adapter.activity.currentUserId);
		intent.setClass(adapter.activity.context, PersonalPageActivity.class);
		adapter.activity.startActivity(intent);
	}

}
