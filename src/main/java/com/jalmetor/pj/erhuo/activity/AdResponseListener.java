/*
 * Applies the banner-ad response to FoundFragment. Result "1" replaces adList and calls showAds to
 * rebuild the banner. A null, empty or other result toasts the server message, and any exception
 * toasts a fixed failure text.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.common.Utils;

class AdResponseListener implements Response.Listener<AdBean> {
	final FoundFragment fragment;

	AdResponseListener(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(AdBean bean) {
		try {
			if (bean.getResult() == null || bean.getResult().equals("")) {
				Utils.toast(fragment.context, bean.getMsg());
			} else if (bean.getResult().equals("1")) {
				fragment.adList = bean.getData();
				fragment.showAds();
			} else {
				Utils.toast(fragment.context, bean.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "广告获取失败!");
		}
	}
}
