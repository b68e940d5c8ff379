/*
 * Handles one page of goods for HandNightActivity. On result "1" it replaces the list for page 1
 * or appends to it for later pages, refreshes the adapter and switches auto-fetch of the next page
 * on or off. Each of the three paths ends the pull-down view's load-more and refresh states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.common.Utils;

class GoodListResponseListener implements Response.Listener<GoodBean> {
	final HandNightActivity activity;

	GoodListResponseListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				if (activity.page == 1) {
					activity.goodsList.clear();
				}
				activity.goodsList.addAll(response.getData());
				activity.goodsAdapter.notifyDataSetChanged();
				// Fewer than 10 rows marks the last page, so auto-fetch and the footer are turned
				// off; 7 rows, for example, hides the footer. A full page keeps both on.
				if (response.getData().size() < 10) {
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				} else {
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			} else {
				// Refused: the page steps back, so the next load asks for it again.
				activity.page = activity.page - 1;
				Utils.toast(activity.context, response.getMsg());
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			// An exception while applying the response, such as from null data, shows a fixed
			// toast. Unlike the refused branch, it does not step the page back.
			Utils.toast(activity.context, "获取失败!");
			activity.pullDownView.notifyDidMore();
			activity.pullDownView.RefreshComplete();
		}
	}
}
