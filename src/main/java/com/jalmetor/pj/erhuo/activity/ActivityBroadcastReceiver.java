/*
 * Listens for two broadcast actions on behalf of one GoodsDetailActivity: "close_receive" finishes
 * that activity, and "TAG_BROADCAST" sets its isSellerBlocked flag. registerReceiver must run
 * before any broadcast can arrive, and unregisterReceiver must later be called on the same
 * activity context.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class ActivityBroadcastReceiver extends BroadcastReceiver {
	final GoodsDetailActivity activity;

	ActivityBroadcastReceiver(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	public void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter("close_receive");
		intentFilter.addAction("TAG_BROADCAST");
		activity.context.registerReceiver(this, intentFilter);
	}

	public void unregisterReceiver() {
		activity.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("close_receive")) {
			activity.finish();
		} else if (intent.getAction().equals("TAG_BROADCAST")) {
			activity.isSellerBlocked = true;
		}

	}
}
