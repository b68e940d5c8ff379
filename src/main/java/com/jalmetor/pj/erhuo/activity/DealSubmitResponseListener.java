/*
 * Continues a deal submit. When the server answers with result "1" it starts payment through
 * startPay(), and otherwise it toasts the server's msg.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class DealSubmitResponseListener implements Response.Listener<GetBaseBean> {
	final DealActivity activity;

	DealSubmitResponseListener(DealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean arg0) {
		activity.dismissProgress();
		try {
			if (arg0.getResult() != null && !arg0.getResult().equals("")
					&& arg0.getResult().equals("1")) {
				activity.startPay();
			} else {
				Utils.toast(activity.context, arg0.getMsg());
			}
		} catch (Exception e) {
			// Also reached if startPay() itself throws.
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
