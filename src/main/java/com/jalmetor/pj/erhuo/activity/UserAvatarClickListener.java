/*
 * Opens the personal page of the user whose id was fixed when this listener was built, starting it
 * from the fragment that owns the adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class UserAvatarClickListener implements View.OnClickListener {
	final HomeGoodsAdapter adapter;
	private final String userId;

	UserAvatarClickListener(HomeGoodsAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("userId", userId);
		intent.setClass(adapter.fragment.context, PersonalPageActivity.class);
		adapter.fragment.startActivity(intent);
	}

}
