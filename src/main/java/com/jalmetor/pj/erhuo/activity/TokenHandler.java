package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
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
		Context activity = activityRef.get();
		// Once the splash is collected the saved context reads the token; an activity made here
		// would have no context to read it with.
		if (activity == null) {
			activity = FirstActivity.sContext;
		}
		// Any message, whatever its what, reads the push token and saves it through
		// Utils.saveToken.
		if (msg != null) {
			FirstActivity.userToken = XGPushConfig.getToken(activity);
			Utils.saveToken(FirstActivity.sContext, FirstActivity.userToken);
		}
	}
}
