/*
 * Handles the password-change reply. Progress is dismissed first; result "1" shows a success toast
 * and closes the screen, while any other result shows the server's msg.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class UpdatePwdResponseListener implements Response.Listener<GetBaseBean> {

	final UpdatePwdActivity activity;

	UpdatePwdResponseListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				// 提交成功
				Utils.toast(activity.context, "修改成功！");
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			// An exception while reading the response, such as a null response, gives a generic
			// submit-failure toast.
			Utils.toast(activity.context, "提交失败!");
		}

	}
}
