/*
 * Result handler for an order state change. The progress dialog closes first on every path, and
 * success reloads the list from page 1.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OrderSubCallback implements Response.Listener<GetBaseBean> {
	final MyOrderFragment owner;

	OrderSubCallback(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		owner.dismissProgress();
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(owner.context, "操作成功!");
				// Resetting to 0 lets loadOrders request page 1, so the callback replaces the old
				// list.
				owner.pageIndex = 0;
				owner.loadOrders();
			} else {
				Utils.toast(owner.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(owner.context, "获取失败!");
		}
	}
}
