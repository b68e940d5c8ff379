/*
 * While registered, listens for the update_receive broadcast and reloads the home goods list from
 * the first page.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class UpdateReceiver extends BroadcastReceiver{
	final HomeFragment fragment;

	UpdateReceiver(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Registers and unregisters on the fragment's context, so calls must be paired; unregistering
	 * a receiver that was never registered throws IllegalArgumentException.
	 */
	public void register() {
		IntentFilter receiveFilter = new IntentFilter("update_receive");
		fragment.context.registerReceiver(this,receiveFilter);
	}

	public void unregister() {
		fragment.context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("update_receive")) {
			// The page counter is reset before the request so that loading starts again at page 0.
			fragment.pageNumber = 0;
			fragment.requestGoods();
		}
	}
	
}
