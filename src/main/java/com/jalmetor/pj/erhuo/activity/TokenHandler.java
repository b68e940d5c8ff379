package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmetor.pj.erhuo.common.Utils;
import com.tencent.android.tpush.XGPushConfig;

import java.lang.ref.WeakReference;

/**
 * 获取token完成
 */
class TokenHandler extends Handler {

	/**
	 * A weak reference, so a pending message does not keep FirstActivity reachable.
	 */
	WeakReference<FirstActivity> activityRef;

	TokenHandler(FirstActivity activity) {
		activityRef = new WeakReference<FirstActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		FirstActivity activity = activityRef.get();
		if (activity == null) {
			activity = new FirstActivity();
		}
		// Any message, whatever its what, reads the push token and saves it through
		// Utils.saveToken.
		if (msg != null) {
			FirstActivity.userToken = XGPushConfig.getToken(activity);
			Utils.saveToken(FirstActivity.sContext, FirstActivity.userToken);
		}
	}
}
