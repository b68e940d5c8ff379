/*
 * Tap handler for a user avatar in a GoodsAdapter row. It opens PersonalPageActivity from the
 * adapter's activity and passes the user id that was fixed when the listener was made.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class HandNightUserClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final String userId;
	
	HandNightUserClickListener(GoodsAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

@Override
public void onClick(View arg0) {
	Intent intent = new Intent();
	// Sends the user of the row this avatar was drawn for.
	intent.putExtra("userId", userId);
	intent.setClass(this.adapter.activity.context, PersonalPageActivity.class);
	this.adapter.activity.startActivity(intent);
	}
}
