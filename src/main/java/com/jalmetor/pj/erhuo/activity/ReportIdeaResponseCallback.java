/*
 * Handles the reply to a feedback submission: result "1" toasts success and finishes the screen
 * without setting a result; a null, empty or other result toasts the server message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ReportIdeaResponseCallback implements Response.Listener<GetBaseBean> {
    
	final ReportIdeaActivity activity;
	
	ReportIdeaResponseCallback(ReportIdeaActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		// A thrown exception, such as one from a null response, shows a fixed send-failure toast.
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					Utils.toast(activity.context, "反馈成功");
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
