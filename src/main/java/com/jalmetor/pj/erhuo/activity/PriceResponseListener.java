/*
 * Stores the price options for TypeDetailActivity in its priceList when the reply's result is "1",
 * and otherwise toasts the server message. No adapter is notified and no progress indicator is
 * dismissed here.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.PriceBean;
import com.jalmetor.pj.erhuo.common.Utils;

class PriceResponseListener implements Response.Listener<PriceBean> {

	final TypeDetailActivity activity;

	PriceResponseListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PriceBean response) {
		try {
			if (response.getResult() == null || response.getResult().equals("") || !response.getResult().equals("1")) {
				Utils.toast(activity.context, response.getMsg());
			} else {
				activity.priceList = response.getData();
			}
		} catch (Exception e) {
			// Any exception while reading the reply shows a generic failure toast.
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
