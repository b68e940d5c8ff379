/*
 * Tap handler that passes ContactActivity's context and its phone field, read at click time, to
 * Utils.phoneAsking.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class CallClickListener implements View.OnClickListener {
	final ContactActivity activity;

	CallClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.phoneAsking(activity.context, activity.phone);
	}

}
