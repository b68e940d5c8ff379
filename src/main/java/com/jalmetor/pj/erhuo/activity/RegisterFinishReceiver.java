/*
 * Closes RegisterActivity when a "register_receive" broadcast arrives, which
 * RegisterResponseListener sends after a successful registration. register() must run before
 * broadcasts are heard, and unregister() must pair with it, because unregistering a receiver that
 * was never registered throws.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class RegisterFinishReceiver extends BroadcastReceiver {

	final RegisterActivity activity;

	RegisterFinishReceiver(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}

	public void register() {
		IntentFilter filter = new IntentFilter("register_receive");
		activity.registerReceiver(this, filter);
	}

	public void unregister() {
		activity.unregisterReceiver(this);
	}
}
