package com.jalmetor.pj.erhuo.activity;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Both outcomes send splashMessage, so the splash flow continues whether push registration
 * succeeds or fails.
 */
class PushRegisterCallback implements XGIOperateCallback {
	final FirstActivity activity;

	PushRegisterCallback(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Object arg0, int arg1, String arg2) {
		// On failure, obj carries a text description instead of the token.
		activity.splashMessage.obj = "+++ register push fail. token:" + arg0
				+ ", errCode:" + arg1 + ",msg:" + arg2;
		activity.splashMessage.sendToTarget();
	}

	@Override
	public void onSuccess(Object arg0, int arg1) {
		activity.splashMessage.obj = arg0;
		activity.splashMessage.sendToTarget();
	}
}
