/*
 * Reports the result of push registration by sending the activity's prepared splashMessage. On
 * success obj holds the returned data, and on failure it holds a text with the token, error code
 * and message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {
	final FirstActivity activity;

	PushRegisterCallback(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		activity.splashMessage.obj = "+++ register push fail. token:" + data
				+ ", errCode:" + errCode + ",msg:" + msg;
		activity.splashMessage.sendToTarget();
	}

	@Override
	public void onSuccess(Object data, int flag) {
		activity.splashMessage.obj = data;
		activity.splashMessage.sendToTarget();
	}
}
