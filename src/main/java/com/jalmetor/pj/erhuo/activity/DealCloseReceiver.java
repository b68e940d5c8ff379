/*
 * Closes the deal screen when a "close_receive2" broadcast arrives. It registers and unregisters
 * on the activity's context, so register() must come before unregister().
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class DealCloseReceiver extends BroadcastReceiver {
	final DealActivity activity;

	DealCloseReceiver(DealActivity activity) {
		this.activity = activity;
	}

	public void register() {
		IntentFilter intentFilter = new IntentFilter("close_receive2");
		activity.context.registerReceiver(this, intentFilter);
	}

	public void unregister() {
		// Android throws IllegalArgumentException if this receiver was not registered on this
		// context.
		activity.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
