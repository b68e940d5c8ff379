/*
 * Handles a school-list reply for TypeDetailActivity. It hides the progress indicator first, then
 * either shows the server's message or stores the returned list in the activity's schoolList and
 * refreshes its goods adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.SchoolBean;
import com.jalmetor.pj.erhuo.common.Utils;

class DataSchoolResponseListener implements Response.Listener<SchoolBean> {

	final TypeDetailActivity activity;

	DataSchoolResponseListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(SchoolBean response) {
		activity.dismissProgress();
		try {
			// Only a result of exactly "1" counts as success; null, empty or any other value shows
			// the reply's message.
			if (response.getResult() == null || response.getResult().equals("") || !response.getResult().equals("1")) {
				Utils.toast(activity.context, response.getMsg());
			} else {
				activity.schoolList = response.getData();
				activity.goodsAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
