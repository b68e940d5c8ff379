/*
 * Intercepts each push notification before it is shown: parses its custom content as JSON into a
 * PushBean and, when the type is the string "1", broadcasts action "message_receive" with the
 * content and user ids as extras. Any exception along the way shows a toast instead.
 */
package com.jalmetor.pj.erhuo;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalmetor.pj.erhuo.bean.PushBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;

/**
 * 推送
 */
class PushNotificationHandler implements XGPushNotifactionCallback {

	final MyApplication application;

	PushNotificationHandler(MyApplication application) {
		this.application = application;
	}

	@Override
	public void handleNotify(XGNotifaction notification) {
		String customContent = notification.getCustomContent();
		// 解析customContent推送消息
		try {
			PushBean push = new Gson().fromJson(customContent, PushBean.class);
			if (push.getType().equals("1")) {
				String contentId = push.getContent_id();
				String userId = push.getUser_id();
				// 提交广播
				application.sendBroadcast(
						new Intent().setAction("message_receive")
								.putExtra("contentId", contentId)
								.putExtra("userId", userId));
			}

		} catch (Exception e) {
			Utils.toast(application.getApplicationContext(), "推送失败");
		}
		// Runs after both outcomes, so the notification is still displayed even when parsing
		// failed.
		notification.doNotify();

	}

}
