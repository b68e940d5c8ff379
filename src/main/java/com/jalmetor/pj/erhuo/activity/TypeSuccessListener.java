/*
 * Volley success callback for ChoiceTypeActivity. When the result code is "1" it replaces typeList
 * with the server's type data; otherwise it toasts the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.common.Utils;

class TypeSuccessListener implements Response.Listener<TypeBean> {

	final ChoiceTypeActivity activity;

	TypeSuccessListener(ChoiceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(TypeBean response) {
		try {
			if (response.getResult() == null || response.getResult().equals("") || !response.getResult().equals("1")) {
				Utils.toast(activity.context, response.getMsg());
			} else {
				// The same list object is cleared and refilled, so TypeAdapter, which reads
				// typeList directly, shows the new data.
				activity.typeList.clear();
				activity.typeList.addAll(response.getData());
				activity.typeAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
