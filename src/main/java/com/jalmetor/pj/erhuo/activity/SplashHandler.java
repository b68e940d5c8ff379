/*
 * Moves on from the splash: a message with what 0 calls navigateNext(), and any other code is
 * ignored.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final FirstActivity activity;

	SplashHandler(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.navigateNext();
		}
	}
}
