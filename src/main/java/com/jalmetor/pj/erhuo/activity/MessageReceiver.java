/*
 * Broadcast receiver tied to a talk screen. On a message_receive broadcast it switches the screen
 * to the conversation named in the intent's contentId and userId extras, resets paging, and
 * reloads it. register and unregister both go through the activity's context, so they must be
 * called as a pair on the same activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class MessageReceiver extends BroadcastReceiver {
	final TalkActivity activity;
	
	MessageReceiver(TalkActivity t) {
		activity = t;
	}
	
	public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("message_receive");
        activity.context.registerReceiver(this, filter);
    }
	
	public void unregister() {
        activity.context.unregisterReceiver(this);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("message_receive")) {
			activity.contentId = intent.getStringExtra("contentId");
			activity.receiverId = intent.getStringExtra("userId");
			activity.startId = "";
			// These are the same reset values SendMessageResponseListener uses after a successful
			// send.
			activity.pageIndex = -10;
			activity.autoRefresh = true;
			activity.messages.clear();
			activity.loadMessages();
		}
	}
}
