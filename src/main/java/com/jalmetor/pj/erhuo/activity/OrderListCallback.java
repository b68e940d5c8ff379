/*
 * Applies a page of orders to MyOrderFragment. Page 1 replaces the list and later pages append,
 * and then the pull-down view is told whether more pages may exist.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.OrderBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OrderListCallback implements Response.Listener<OrderBean> {
	final MyOrderFragment owner;

	OrderListCallback(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(OrderBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				if (owner.pageIndex == 1) {
					owner.orders.clear();
				}
				owner.orders.addAll(response.getData());
				owner.adapter.notifyDataSetChanged();
				// Fewer than 10 items marks the last page; for example, 4 items turn auto-fetch
				// off and hide the footer.
				if (response.getData().size() < 10) {
					owner.pullDownView.enableAutoFetchMore(false, 1);
					owner.pullDownView.setHideFooter();
				} else {
					owner.pullDownView.enableAutoFetchMore(true, 1);
					owner.pullDownView.setShowFooter();
				}

				owner.pullDownView.notifyDidMore();
				owner.pullDownView.RefreshComplete();
			} else {
				Utils.toast(owner.context, response.getMsg());
				// A non-success result rolls pageIndex back, so the next load asks for the same
				// page again.
				owner.pageIndex--;
				owner.pullDownView.notifyDidMore();
				owner.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			Utils.toast(owner.context, "获取失败!");
			owner.pullDownView.notifyDidMore();
			owner.pullDownView.RefreshComplete();
		}
	}

}
