/*
 * Runs ReleaseActivity UI updates that are posted as messages, including those sent by
 * ReleaseUploadListener's upload callbacks.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseHandler extends Handler {

	final ReleaseActivity activity;

	ReleaseHandler(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Case 10001 rebuilds the picture views and shows the picture strip once at least one path
		// exists.
		case 10001:
			activity.refreshPictureViews();
			if (ReleaseActivity.picPaths != null
					&& ReleaseActivity.picPaths.size() > 0) {
				activity.picScroll.setVisibility(View.VISIBLE);
			}
			break;
		// Case 10002 toasts msg.obj as text, and a null obj shows "null".
		case 10002:
			Utils.toast(activity.context, msg.obj + "");
			break;
		default:
			break;
		}
	}
}
