/*
 * Result handler for publishing from OldNewActivity. The progress dialog is always closed first,
 * then a result of exactly "1" shows a success toast and finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OldNewPublishCallback implements Response.Listener<GetBaseBean> {
	final OldNewActivity activity;

	OldNewPublishCallback(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "发布成功");
				activity.finish();
			} else {
				// On any other result the activity stays open and shows the server's message.
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "发布失败!");
		}
	}

}
