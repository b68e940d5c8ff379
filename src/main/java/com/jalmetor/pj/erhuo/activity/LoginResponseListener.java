/*
 * Handles the login reply. A result of "1" saves the login flag, user id and head image URL,
 * broadcasts login_receive so that listeners can refresh, and closes the screen. Any other result
 * shows the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.RegisterBean;
import com.jalmetor.pj.erhuo.common.Utils;

class LoginResponseListener implements Response.Listener<RegisterBean> {
	final LoginActivity activity;

	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(RegisterBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				// Automatic logins stay silent; only a manual login shows the success toast.
				if (!activity.autoLogin) {
					Utils.toast(activity.context, "登陆成功！");
				}
				Utils.saveIsLogin(activity.context, true);
				Utils.saveUserId(activity.context, response.getData().getUid());
				Utils.saveHeadUrl(activity.context, response.getData().getHead_image());

				// 通知更新
				Intent intent = new Intent();
				intent.setAction("login_receive");
				activity.sendBroadcast(intent);

				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "登陆失败!");
		}
	}

}
