/*
 * Reply button handler. Logged-in users go to ReleaseNoteActivity with the topic id and tag "1",
 * started for a result under request code 10005; everyone else is sent to LoginActivity instead.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class TopicReplyClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;
	
	TopicReplyClickListener(TopicDetailActivity t) {
		activity = t;
	}

	@Override
	public void onClick(View v) {
		boolean isLogin = Utils.getIsLogin(activity.context);
		if (isLogin) {
			Intent intent = new Intent();
			intent.putExtra("topic_id", activity.topicId);
			intent.putExtra("tag", "1");
			intent.setClass(activity.context, ReleaseNoteActivity.class);
			// The request code lets the activity's result handling recognise the return from this
			// reply screen.
			activity.startActivityForResult(intent, 10005);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity.context, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

}
