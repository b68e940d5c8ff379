/*
 * Runs UI work for the note screen by message code: 10002 toasts msg.obj, 10001 rebuilds the
 * picture views, and any other code is ignored.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseNoteHandler extends Handler {
	
	final ReleaseNoteActivity activity;
	
	ReleaseNoteHandler(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// show message text as a toast
		case 10002:
			// Appending "" turns msg.obj into text, so a null obj toasts "null" instead of
			// throwing.
			Utils.toast(activity.context, msg.obj + "");
			break;
		// refresh the picture views
		case 10001:
			activity.refreshPictureViews();
			// The picture strip is only made visible when the static picPaths list holds at least
			// one path; it is never hidden here.
			if(ReleaseNoteActivity.picPaths != null && ReleaseNoteActivity.picPaths.size() > 0){
				activity.picScroll.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
}
