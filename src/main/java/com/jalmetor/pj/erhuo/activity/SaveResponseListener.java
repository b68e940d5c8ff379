/*
 * Handles the reply to the identification save. Result "1" shows a success toast and closes the
 * screen; any other result shows the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class SaveResponseListener implements Response.Listener<GetBaseBean> {
	final IdentificationActivity activity;

	SaveResponseListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				Utils.toast(activity.context, "保存成功!");
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
