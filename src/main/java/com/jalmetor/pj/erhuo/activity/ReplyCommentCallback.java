/*
 * Handles the server reply to a posted comment. Result "1" toasts success, returns RESULT_OK with
 * an empty intent and finishes the reply screen; a null, empty or other result toasts the server's
 * message and leaves the screen open.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ReplyCommentCallback implements Response.Listener<GetBaseBean> {
    
	final ReplyActivity activity;
	
	ReplyCommentCallback(ReplyActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		// Any exception while reading the reply, including one from a null response, falls back to
		// a fixed send-failure toast.
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					Utils.toast(activity.context, "评价成功!");
					Intent intent = new Intent();
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					Utils.toast(activity.context, response.getMsg());
				}
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "发送失败!");
		}
	}
}
