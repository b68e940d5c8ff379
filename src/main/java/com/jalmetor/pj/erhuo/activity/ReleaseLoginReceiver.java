/*
 * Keeps ReleaseActivity's userId current by re-reading the stored user id on each "login_receive"
 * broadcast. register() and unregister() both go through the activity's context and must be called
 * in pairs, because unregistering a receiver that was never registered throws.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseLoginReceiver extends BroadcastReceiver {

	final ReleaseActivity activity;

	ReleaseLoginReceiver(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.userId = Utils.getUserId(activity.context);
	}

	public void register() {
		IntentFilter filter = new IntentFilter("login_receive");
		activity.context.registerReceiver(this, filter);
	}

	public void unregister() {
		activity.context.unregisterReceiver(this);
	}

}
