/*
 * Handles the server reply to a base-info save. A result of "1" returns the activity's name field
 * to the caller as the "name" extra with RESULT_OK, then finishes the screen and toasts success; a
 * null, empty or other result toasts the server message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class BaseInfoSaveCallback implements Response.Listener<GetBaseBean> {
    
	final BaseInfoActivity activity;
	
	BaseInfoSaveCallback(BaseInfoActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		// Any exception while reading the reply, such as one from a null response, ends in the
		// fixed failure toast.
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					Intent intent = new Intent();
					intent.putExtra("name", activity.name);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
					Utils.toast(activity.context, "保存成功！");
				} else {
					Utils.toast(activity.context, response.getMsg());
				}
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "保存失败!");
		}
	}

}
