/*
 * Completes a password reset. On result "1" it toasts success, broadcasts "register_receive" to
 * this app's package with the phone and new password as the "phone" and "psd" extras, and closes
 * the screen. Other results toast the server's msg.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ForgetPwdSubmitListener implements Response.Listener<GetBaseBean> {
	final FogetPwdActivity activity;

	ForgetPwdSubmitListener(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null && !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "修改成功！");
				Intent intent = new Intent();
				intent.setAction("register_receive");
				intent.setPackage(activity.getPackageName());
				intent.putExtra("phone", activity.phone);
				intent.putExtra("psd", activity.password);
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			// Any exception before finish() lands here and leaves the screen open.
			Utils.toast(activity.context, "提交失败!");
		}
	}
}
