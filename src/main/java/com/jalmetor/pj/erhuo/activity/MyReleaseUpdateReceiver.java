/*
 * Ties MyReleaseActivity to the update_receive broadcast. While it is registered through the
 * activity's context, each matching broadcast sets the activity's page counter to 0 and asks it to
 * load goods again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reloads the goods list when an "update_receive" broadcast arrives.
 */
class MyReleaseUpdateReceiver extends BroadcastReceiver {
	final MyReleaseActivity  activity;
	MyReleaseUpdateReceiver(MyReleaseActivity  activity) {
		 this.activity = activity;
	 }

	/**
	 * Calls to register and unregister must be paired. Unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	public void register() {
		IntentFilter filter = new IntentFilter("update_receive");
		this.activity.context.registerReceiver(this, filter);
	}

	public void unregister() {
		this.activity.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is checked here again, although the filter already limits delivery to
		// update_receive.
		if(intent.getAction().equals("update_receive")){
			// pageNo is reset to 0 before loadGoods.
			this.activity.pageNo = 0;
			this.activity.loadGoods();
		}
	}
}
