/*
 * Handles the medal list reply: on success it stores the response data as the activity's medal and
 * replaces medalDetails with that medal's status entries, then refreshes the adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.MedalBean;
import com.jalmetor.pj.erhuo.common.Utils;

class MedalResponseListener implements Response.Listener<MedalBean> {
	final MyMedalActivity  activity;
	MedalResponseListener(MyMedalActivity  activity) {
		 this.activity = activity;
	 }
	
	@Override
	public void onResponse(MedalBean response) {
		// The progress indicator is hidden first so it closes on success, server error and
		// exception alike.
		activity.dismissProgress();
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {

				// Clear then addAll: each reply replaces the whole list, with no paging.
				activity.medalDetails.clear();
				activity.medal = response.getData();
				activity.medalDetails.addAll(activity.medal.getStatus());
				activity.adapter.notifyDataSetChanged();
				
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
				
			} else {
				Utils.toast(activity.context, response.getMsg());
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
			activity.pullDownView.notifyDidMore();
			activity.pullDownView.RefreshComplete();
		}
	}
}
