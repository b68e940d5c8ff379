/*
 * Handles taps on the head icon area. A logged-in user with a non-empty user id gets
 * FoundFragment's publish popup; anyone else is sent to LoginActivity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class HeadClickListener implements View.OnClickListener {

	final FoundFragment fragment;
	
	HeadClickListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (Utils.getIsLogin(fragment.context)
				&& !Utils.getUserId(fragment.context).equals("")) {
			fragment.showPublishMenu();
		} else {
			Intent intent = new Intent(fragment.context, LoginActivity.class);
			fragment.startActivity(intent);
		}
	}
}
