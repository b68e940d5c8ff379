/*
 * Moves HomeFragment's banner pager to its bannerIndex whenever a message arrives; the message
 * contents are ignored.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {

	final HomeFragment fragment;
	
	BannerHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void handleMessage(Message msg) {
        this.fragment.bannerPager.setCurrentItem(this.fragment.bannerIndex);
    }
}
