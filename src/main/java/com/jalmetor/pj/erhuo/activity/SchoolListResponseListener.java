/*
 * Fills ChoiceSchoolActivity's school list from a Volley reply. On result "1" the existing list is
 * cleared and refilled, then the school adapter is notified; any other result toasts the server
 * message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.SchoolBean;
import com.jalmetor.pj.erhuo.common.Utils;

class SchoolListResponseListener implements Response.Listener<SchoolBean> {

	final ChoiceSchoolActivity activity;

	SchoolListResponseListener(ChoiceSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(SchoolBean response) {
		try {
			if (response.getResult() == null || response.getResult().equals("") || !response.getResult().equals("1")) {
				Utils.toast(activity.context, response.getMsg());
			} else {
				// Refilling in place keeps activity.schoolList the same object, while
				// DataSchoolResponseListener replaces its list instead.
				activity.schoolList.clear();
				activity.schoolList.addAll(response.getData());
				activity.schoolAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// Any exception while reading the reply shows a generic failure toast.
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
