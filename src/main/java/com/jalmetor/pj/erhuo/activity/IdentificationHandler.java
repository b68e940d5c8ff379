/*
 * Applies picture-upload results to the identification screen on the handler's thread. Message
 * 10001 takes the first path from the shared static imagePaths list and puts it in the front or
 * back card slot chosen by pickTarget; message 10002 shows its object as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmetor.pj.erhuo.common.Utils;

class IdentificationHandler extends Handler {
	final IdentificationActivity activity;

	IdentificationHandler(IdentificationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 10001:
			// If no path is queued, there is nothing to show, so the message is dropped.
			if (IdentificationActivity.imagePaths == null || IdentificationActivity.imagePaths.size() <= 0) {
				break;
			}
			if (activity.pickTarget == 1) {
				activity.cardFrontPath = IdentificationActivity.imagePaths.get(0);
				activity.displayImage(activity.frontImage, activity.cardFrontPath);
				activity.frontUploaded = true;
				activity.updateSubmitState();
			} else if (activity.pickTarget == 2) {
				activity.cardBackPath = IdentificationActivity.imagePaths.get(0);
				activity.displayImage(activity.backImage, activity.cardBackPath);
				activity.backUploaded = true;
				activity.updateSubmitState();
			}
			// The list is cleared even when pickTarget is neither 1 nor 2, so the next upload's
			// path is again at index 0.
			IdentificationActivity.imagePaths.clear();
			break;
		case 10002:
			Utils.toast(activity.context, message.obj + "");
			break;
		}
	}

}
