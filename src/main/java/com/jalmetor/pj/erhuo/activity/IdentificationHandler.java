package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmetor.pj.erhuo.common.Utils;

class IdentificationHandler extends Handler {
	final IdentificationActivity outer;

	IdentificationHandler(IdentificationActivity outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 10001:
			// 10001 takes the first uploaded path; pickTarget 1 fills the front, 2 the back, other
			// values drop it.
			if (IdentificationActivity.imagePaths == null || IdentificationActivity.imagePaths.size() <= 0) {
				break;
			}
			if (outer.pickTarget == 1) {
				outer.cardFrontPath = IdentificationActivity.imagePaths.get(0);
				outer.displayImage(outer.frontImage, outer.cardFrontPath);
				outer.frontUploaded = true;
				outer.updateSubmitState();
			} else if (outer.pickTarget == 2) {
				outer.cardBackPath = IdentificationActivity.imagePaths.get(0);
				outer.displayImage(outer.backImage, outer.cardBackPath);
				outer.backUploaded = true;
				outer.updateSubmitState();
			}
			// Cleared so the next upload is again read at index 0.
			IdentificationActivity.imagePaths.clear();
			break;
		case 10002:
			// String concatenation turns a null obj into "null".
			Utils.toast(outer.context, message.obj + "");
			break;
		}
	}

}
