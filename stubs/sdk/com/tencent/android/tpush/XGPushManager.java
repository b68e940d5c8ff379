// Stand-in for the XG push SDK (Tencent): registration succeeds here with a token made on this
// machine; messages handed to deliver go to the callback the app set; a screen opened from a
// notification gets its push from onActivityStarted.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class XGPushManager {

	private static XGPushNotifactionCallback notifactionCallback;

	/**
	 * Binds an account to this device; the stand-in has no server to tell.
	 */
	public static void registerPush(Context context, String account) {
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		// Success is reported at once, on the caller's thread, before registerPush returns. The
		// real SDK reports it later, after its servers answer.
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
	 * The push whose notification the user tapped to open this activity (its current intent), once;
	 * null for an activity that no notification opened.
	 */
	public static XGPushClickedResult onActivityStarted(Activity activity) {
		Intent intent = activity.getIntent();
		if (intent == null || !intent.hasExtra(XGNotifaction.CUSTOM_CONTENT)) {
			return null;
		}
		XGPushClickedResult clicked = new XGPushClickedResult(intent.getStringExtra(XGNotifaction.TITLE),
				intent.getStringExtra(XGNotifaction.CONTENT), intent.getStringExtra(XGNotifaction.CUSTOM_CONTENT));
		intent.removeExtra(XGNotifaction.TITLE);
		intent.removeExtra(XGNotifaction.CONTENT);
		intent.removeExtra(XGNotifaction.CUSTOM_CONTENT);
		return clicked;
	}

	public static void onActivityStoped(Activity activity) {
	}
}
