/*
 * Handles one page of score shop items. On result "1" it replaces or extends shopItems, redraws
 * the adapter and sets pullDownView's auto fetch and footer by the page size; otherwise it toasts
 * the server message. Every branch, including the exception one, ends with notifyDidMore and
 * RefreshComplete.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.ScoreShopBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ScoreShoppingResponseCallback implements Response.Listener<ScoreShopBean> {
	
	final ScoreShoppingActivity activity;
	
	ScoreShoppingResponseCallback(ScoreShoppingActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onResponse(ScoreShopBean response) {
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					// Page 1 replaces shopItems; later pages append, and the adapter is redrawn
					// after either.
					if (activity.page == 1) {
						activity.shopItems.clear();
					}
					activity.shopItems.addAll(response.getData());
					activity.adapter.notifyDataSetChanged();
					// a page with fewer than 10 items is the last one
					if (response.getData().size() < 10) {
						// For example, a page of 4 items turns auto fetch off and hides the
						// footer; a page of 10 keeps it on.
						activity.pullDownView.enableAutoFetchMore(false, 1);
						activity.pullDownView.setHideFooter();
					} else {
						activity.pullDownView.enableAutoFetchMore(true, 1);
						activity.pullDownView.setShowFooter();
					}
					activity.pullDownView.notifyDidMore();
					activity.pullDownView.RefreshComplete();
				} else {
					Utils.toast(activity.context, response.getMsg());
					activity.pullDownView.notifyDidMore();
					activity.pullDownView.RefreshComplete();
				}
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
