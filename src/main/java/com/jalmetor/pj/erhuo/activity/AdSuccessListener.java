/*
 * Handles the ad response for HomeFragment. A result of "1" stores the response data as the
 * fragment's ad list and rebuilds the banner; any other result shows the server's message as a
 * toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.common.Utils;

class AdSuccessListener implements Response.Listener<AdBean> {

	final HomeFragment fragment;

	AdSuccessListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(AdBean response) {
		try {
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				
				this.fragment.adList = response.getData();
				this.fragment.displayBanner();
			} else {
				Utils.toast(this.fragment.context, response.getMsg());
			}
		} catch (Exception e) {
			// Any exception in either branch, including one thrown by displayBanner, ends here
			// with a fixed toast.
			Utils.toast(this.fragment.context, "广告获取失败!");

		}
	}

}
