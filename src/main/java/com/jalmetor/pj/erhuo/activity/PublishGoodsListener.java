/*
 * Handles the reply to publishing the edited goods. On result "1" it toasts success, broadcasts
 * the "update_receive" action to registered receivers and closes the form; otherwise it shows the
 * server's msg.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

//发布
class PublishGoodsListener implements Response.Listener<GetBaseBean> {

	final UpdateGoodsActivity activity;
	
	PublishGoodsListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "发布成功!");
				Intent intent = new Intent();
				intent.setAction("update_receive");
				activity.sendBroadcast(intent);
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}

		} catch (Exception e) {
			// A null response throws above and ends in this generic failure toast.
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
