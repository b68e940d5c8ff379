/*
 * Shows the start image. On result "1" it stores the returned URL and displays it in splashImage
 * unless the URL is empty, and other results toast the server's msg.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.StartBean;
import com.jalmetor.pj.erhuo.common.Utils;

class StartResponseListener implements Response.Listener<StartBean> {
	final FirstActivity activity;

	StartResponseListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(StartBean response) {
		try {
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				activity.startImageUrl = response.getData().getUrl();
				// A null URL throws here and the empty catch below swallows it, so the splash
				// image stays unchanged.
				if (!activity.startImageUrl.equals("")) {
					activity.displayImage(activity.splashImage, activity.startImageUrl);
				}
			} else {
				Utils.toast(FirstActivity.sContext, response.getMsg());
			}
		} catch (Exception e) {
		}
	}
}
