/*
 * Opens PersonalPageActivity for the user whose avatar was tapped. It passes the id captured when
 * the row was bound as the userId extra and starts the page from TopicListAdapter's activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class TopicUserClickListener implements View.OnClickListener {

	private final String userId;
	final TopicListAdapter adapter;

	TopicUserClickListener(TopicListAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent personalPageIntent = new Intent();
		personalPageIntent.putExtra("userId", userId);
		personalPageIntent.setClass(adapter.activity.context, PersonalPageActivity.class);
		adapter.activity.startActivity(personalPageIntent);
	}

}
