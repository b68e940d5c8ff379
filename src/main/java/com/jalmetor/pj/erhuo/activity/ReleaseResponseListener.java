/*
 * Handles the reply to ReleaseActivity's release request. On result "1" it toasts success,
 * broadcasts "update_receive" and finishes. Any other result toasts the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseResponseListener implements Response.Listener<GetBaseBean> {

	final ReleaseActivity activity;

	ReleaseResponseListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		// Any exception, including a null response, ends in a generic failure toast, and no
		// progress display is closed here.
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "发布成功!");
				Intent intent = new Intent();
				// Receivers registered for "update_receive" are told that the release succeeded.
				intent.setAction("update_receive");
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
