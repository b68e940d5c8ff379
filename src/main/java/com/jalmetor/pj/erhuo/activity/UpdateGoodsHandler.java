/*
 * Handles upload messages for the goods form on the handler's thread: 10001 redraws the images and
 * shows the strip when any exist, and 10002 toasts message.obj.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class UpdateGoodsHandler extends Handler {

	final UpdateGoodsActivity activity;

	UpdateGoodsHandler(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 10001: {
				activity.refreshImages();
				if (UpdateGoodsActivity.imageUrls != null
						&& UpdateGoodsActivity.imageUrls.size() > 0)
					activity.imageScroll.setVisibility(View.VISIBLE);
				break;
			}
			case 10002: {
				// Concatenating with "" turns a null obj into the text "null" rather than
				// throwing.
				Utils.toast(activity.context, "" + message.obj);
				break;
			}
		}
	}
}
