/*
 * Avatar click handler for a TypeDetailGoodsAdapter row. It keeps only the user id string and
 * reaches the activity that starts the page through the adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens PersonalPageActivity for the row's user, passing the id captured at bind time as "userId".
 */
class TypeDetailUserClickListener implements View.OnClickListener {

	private final String userId;
	final TypeDetailGoodsAdapter adapter;

	TypeDetailUserClickListener(TypeDetailGoodsAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent personalPageIntent = new Intent();
		// The id is passed exactly as captured, including null if the goods had no user id.
		personalPageIntent.putExtra("userId", userId);
		personalPageIntent.setClass(adapter.activity.context, PersonalPageActivity.class);
		adapter.activity.startActivity(personalPageIntent);
	}

}
