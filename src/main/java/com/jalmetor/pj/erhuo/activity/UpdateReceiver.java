package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class UpdateReceiver extends BroadcastReceiver{
	final HomeFragment outer;

	UpdateReceiver(HomeFragment outer) {
		super();
		this.outer = outer;
	}

	/**
	 * Each register must be matched by unregister on the same context.
	 */
	public void register() {
		IntentFilter receiveFilter = new IntentFilter("update_receive");
		outer.context.registerReceiver(this,receiveFilter);
	}

	public void unregister() {
		outer.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Paging restarts at 0 before the goods request.
		if (intent.getAction().equals("update_receive")) {
			outer.pageNumber = 0;
			outer.requestGoods();
		}
	}
	
}
