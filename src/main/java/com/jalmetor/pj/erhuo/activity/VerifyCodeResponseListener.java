/*
 * Reports the outcome of a verification-code request. Result "1" toasts that the SMS was sent,
 * other results toast the server's msg, and an exception toasts a retry prompt. The button
 * countdown is not started here.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class VerifyCodeResponseListener implements Response.Listener<GetBaseBean> {
	final FogetPwdActivity activity;

	VerifyCodeResponseListener(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null && !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "获取验证码请求已发送，请查看短信！");
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "验证码获取失败,请重试!");
		}
	}
}
