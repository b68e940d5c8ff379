/*
 * Moves the banner pager to fragment.currentAdIndex on any message, ignoring what the message
 * carries.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {

	final FoundFragment fragment;
	
	PageSwitchHandler(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		fragment.adPager.setCurrentItem(fragment.currentAdIndex);
	}
}
