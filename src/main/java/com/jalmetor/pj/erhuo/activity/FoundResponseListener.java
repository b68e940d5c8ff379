/*
 * Applies a plate-list page to FoundFragment. On result "1" it adds the page to foundList and
 * refreshes the adapter; otherwise it toasts the server message. Every branch, including a thrown
 * exception, ends both the load-more and refresh states on pullDownView.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.FoundBean;
import com.jalmetor.pj.erhuo.common.Utils;

class FoundResponseListener implements Response.Listener<FoundBean> {

	final FoundFragment fragment;

	FoundResponseListener(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(FoundBean bean) {
		try {
			if (bean.getResult() == null || bean.getResult().equals("")) {
				Utils.toast(fragment.context, bean.getMsg());
				fragment.pullDownView.notifyDidMore();
				fragment.pullDownView.RefreshComplete();
			} else if (bean.getResult().equals("1")) {
				// pageIndex 1 means the first page after creation or onRefresh, so earlier plates
				// are cleared before this page is added.
				if (fragment.pageIndex == 1) {
					fragment.foundList.clear();
				}
				fragment.foundList.addAll(bean.getData());
				fragment.foundAdapter.notifyDataSetChanged();
				// A page under 10 items counts as the last, turning auto-fetch and the footer off.
				// For example, 7 items stops paging, while 10 keeps it on.
				if (bean.getData().size() < 10) {
					fragment.pullDownView.enableAutoFetchMore(false, 1);
					fragment.pullDownView.setHideFooter();
				} else {
					fragment.pullDownView.enableAutoFetchMore(true, 1);
					fragment.pullDownView.setShowFooter();
				}

				fragment.pullDownView.notifyDidMore();
				fragment.pullDownView.RefreshComplete();

			} else {
				Utils.toast(fragment.context, bean.getMsg());
				fragment.pullDownView.notifyDidMore();
				fragment.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "获取失败!");
			fragment.pullDownView.notifyDidMore();
			fragment.pullDownView.RefreshComplete();
		}
	}
}
