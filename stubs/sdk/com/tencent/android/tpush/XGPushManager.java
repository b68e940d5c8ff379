// Stand-in for the XG push SDK (Tencent): registration succeeds here with a token made on this
// machine; messages handed to deliver go to the callback the app set.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {

	private static XGPushNotifactionCallback notifactionCallback;

	/**
	 * Binds an account to this device; the stand-in has no server to tell.
	 */
	public static void registerPush(Context context, String account) {
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		callback.onSuccess(XGPushConfig.getToken(context), 0);
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}

	/**
	 * A push message arriving: the app's callback gets it, or, with none set, it is shown.
	 */
	public static void deliver(XGNotifaction notifaction) {
		if (notifactionCallback != null) {
			notifactionCallback.handleNotify(notifaction);
		} else {
			notifaction.doNotify();
		}
	}

	/**
	 * Null: the stand-in's notifications carry no click back to a screen.
	 */
	public static XGPushClickedResult onActivityStarted(Activity activity) {
		return null;
	}

	public static void onActivityStoped(Activity activity) {
	}
}
