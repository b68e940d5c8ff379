/*
 * Success callback for HandNightActivity's ad request. It replaces the activity's ads with the
 * returned ones and asks the activity to show them; any exception along the way is reduced to a
 * fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.common.Utils;

class HandNightAdResponseListener implements Response.Listener<AdBean> {
	final HandNightActivity activity;

	HandNightAdResponseListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AdBean response) {
		try {
			// Only result "1" replaces the ad list and redraws it. Otherwise the old ads stay and
			// the server message is shown.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				activity.adList = response.getData();
				activity.showAds();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			// This catches a null response and an exception thrown inside showAds alike.
			Utils.toast(activity.context, "广告获取失败!");
		}
	}
}
