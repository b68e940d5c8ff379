/*
 * Handles the first splash step. Its delayed message goes to timeoutHandler rather than back to
 * this handler, and any what other than 0 is ignored.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 隐藏启动视图，并在两秒后发送延时消息
 */
class SplashDelayHandler extends Handler {
	final FirstActivity activity;

	SplashDelayHandler(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.splashView.setVisibility(View.GONE);
			activity.timeoutHandler.sendEmptyMessageDelayed(0, 2000);
		}

	}
}
