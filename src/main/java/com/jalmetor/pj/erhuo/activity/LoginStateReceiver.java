/*
 * Keeps MainActivity's userId in step with login and logout broadcasts, and a logout also sets
 * needsReselect. register must be called before unregister, because Android rejects unregistering
 * a receiver that is not registered.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 用户登陆状态发生变化时的接收器
 */
class LoginStateReceiver extends BroadcastReceiver {
	final MainActivity activity;
	LoginStateReceiver(MainActivity activity) {
		this.activity = activity;
	}
	public void register() {
		IntentFilter filter = new IntentFilter("login_receive");
		filter.addAction("logout_receive");
		this.activity.context.registerReceiver(this, filter);
	}

	public void unregister() {
		this.activity.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id is reread through Utils on both actions rather than taken from the intent.
		this.activity.userId = Utils.getUserId(this.activity.context);
		if (intent.getAction().equals("logout_receive")) {
			this.activity.needsReselect = true;
		}
	}

}
