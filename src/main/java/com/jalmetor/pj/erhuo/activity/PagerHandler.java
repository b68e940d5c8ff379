/*
 * On any message, moves HandNightActivity's adPager to the activity's currentIndex. The message
 * contents are ignored, so a sender only needs to update currentIndex before sending.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class PagerHandler extends Handler { // 处理接收到的消息
	final HandNightActivity activity;

	PagerHandler(HandNightActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		activity.adPager.setCurrentItem(activity.currentIndex);// 切换当前显示的图片
	}
}
