/*
 * Handles the registration reply for RegisterInfoActivity. The progress dialog is closed first. On
 * result "1" it toasts success, broadcasts "register_receive" with the phone and raw password, and
 * finishes. Any other result toasts the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.RegisterBean;
import com.jalmetor.pj.erhuo.common.Utils;

class RegisterResponseListener implements Response.Listener<RegisterBean> {

	final RegisterInfoActivity activity;

	RegisterResponseListener(RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(RegisterBean response) {
		activity.dismissProgressDialog();
		// Any exception during handling, such as a null response, becomes a generic failure toast.
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "注册成功！");
				Intent intent = new Intent();
				intent.setAction("register_receive");
				// Restricting the broadcast to this app's package keeps the phone and password
				// extras within the app's own receivers.
				intent.setPackage(activity.getPackageName());
				intent.putExtra("phone", activity.phone);
				intent.putExtra("psd", activity.rawPassword);
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "注册失败!");
		}
	}
}
