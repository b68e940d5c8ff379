// Stand-in for the XG push SDK (Tencent): one push message; doNotify shows it as a notification
// which, tapped, opens the screen the push names with the push's title, content and custom content.
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class XGNotifaction {

	static final String TITLE = "xg_title";
	static final String CONTENT = "xg_content";
	static final String CUSTOM_CONTENT = "xg_custom_content";

	private static int lastId;

	private final Context context;
	private final Class<? extends Activity> screen;
	private final String title;
	private final String content;
	private final String customContent;

	/**
	 * screen is the app's screen a tap on the notification opens (set for each push by whoever
	 * sends it, as the push service's console does).
	 */
	public XGNotifaction(Context context, Class<? extends Activity> screen, String title, String content,
			String customContent) {
		this.context = context;
		this.screen = screen;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
	}

	/**
	 * Only the custom content can be read here. The real XGNotifaction also returns the title and
	 * the content.
	 */
	public String getCustomContent() {
		return customContent;
	}

	public void doNotify() {
		lastId = lastId + 1;
		Intent open = new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra(TITLE, title).putExtra(CONTENT, content).putExtra(CUSTOM_CONTENT, customContent);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(PendingIntent.getActivity(context, lastId, open, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(lastId, notification);
	}
}
