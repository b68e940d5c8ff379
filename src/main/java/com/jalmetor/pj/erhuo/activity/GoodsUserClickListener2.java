package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens PersonalPageActivity for the row's user, passing the id captured at bind time as "userId".
 */
class GoodsUserClickListener2 implements View.OnClickListener {

	private final String userId;
	final GoodsAdapter4 adapter;

	GoodsUserClickListener2(GoodsAdapter4 adapter, String userId) {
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
