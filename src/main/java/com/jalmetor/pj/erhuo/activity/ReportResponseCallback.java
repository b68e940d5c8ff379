/*
 * Handles the reply to a report submission: result "1" returns RESULT_OK with an empty intent and
 * finishes without a toast; a null, empty or other result toasts the server message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ReportResponseCallback implements Response.Listener<GetBaseBean> {
    
	final ReportActivity activity;
	
	ReportResponseCallback(ReportActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		// Any exception while reading the response, including one from a null response, ends in a
		// fixed send-failure toast and leaves the screen open.
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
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
