/*
 * Handles one page of goods for TypeDetailActivity's pull-down list. A successful reply clears the
 * list when pageNumber is 1, appends the page and refreshes the adapter. Every path, including a
 * refused reply and an exception, ends by calling pullDownView's notifyDidMore and
 * RefreshComplete.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.common.Utils;

class GoodsListResponseListener implements Response.Listener<GoodBean> {

	final TypeDetailActivity activity;

	GoodsListResponseListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodBean response) {
		try {
			if (response.getResult() == null || response.getResult().equals("") || !response.getResult().equals("1")) {
				// Refused: the page steps back, so the next load asks for it again.
				activity.pageNumber = activity.pageNumber - 1;
				Utils.toast(activity.context, response.getMsg());
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			} else {
				// Page 1 is a fresh load, so earlier items are dropped; later pages are appended.
				if (activity.pageNumber == 1) {
					activity.goodsList.clear();
				}
				activity.goodsList.addAll(response.getData());
				activity.goodsAdapter.notifyDataSetChanged();
				// a page shorter than 10 items means there is nothing more to load
				if (response.getData().size() < 10) {
					// For example, a page of 7 items turns auto-fetch off and hides the footer,
					// while a full page of 10 keeps both on for the next load.
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				} else {
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			// An exception still calls both completion methods, but pageNumber is left as it was.
			Utils.toast(activity.context, "获取失败!");
			activity.pullDownView.notifyDidMore();
			activity.pullDownView.RefreshComplete();
		}
	}

}
