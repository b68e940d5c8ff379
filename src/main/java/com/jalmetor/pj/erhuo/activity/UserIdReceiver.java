/*
 * Keeps the activity's userId current: while the receiver is registered for "register_receive",
 * each matching broadcast rereads the id through Utils.getUserId.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

class UserIdReceiver extends BroadcastReceiver {

	final UpdateGoodsActivity activity;

	UserIdReceiver(UpdateGoodsActivity activity) {
		
		this.activity = activity;
	}

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter("register_receive");
		activity.context.registerReceiver(this, filter);
	}

	/**
	 * Must pair with registerReceiver, since unregistering a receiver that was never registered
	 * throws IllegalArgumentException.
	 */
	public void unregisterReceiver() {
		activity.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.userId = Utils.getUserId(activity.context);
	}
}
