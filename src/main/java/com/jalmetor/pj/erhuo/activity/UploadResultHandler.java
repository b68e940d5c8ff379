/*
 * Receives picture upload outcomes for the fragment: success starts the head-image update with the
 * first uploaded path, and failure toasts the message object.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmetor.pj.erhuo.common.Utils;

class UploadResultHandler extends Handler{
	
	final UserCenterFragment fragment;
	
	UploadResultHandler(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			// 上传成功
			if (fragment.uploadedPaths != null && fragment.uploadedPaths.size() > 0) {
				// Must be set before uploadHead, which reads pendingHeadPath when it builds its
				// request.
				fragment.pendingHeadPath = fragment.uploadedPaths.get(0);
				fragment.uploadHead();
				// Cleared after use so the next upload starts from an empty list.
				fragment.uploadedPaths.clear();
			}
			break;
		case 10002:
			// 上传失败
			Utils.toast(fragment.context, msg.obj + "");
			break;
		default:
			break;
		}
	}
}
