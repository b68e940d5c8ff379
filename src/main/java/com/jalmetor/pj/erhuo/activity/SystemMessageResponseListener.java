/*
 * Applies a page of system messages to the fragment. Page 1 replaces the list, later pages append
 * to it, and the footer stays on only while full pages keep arriving. Every path ends by resetting
 * both pull-down loading states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.SystemMessageBean;
import com.jalmetor.pj.erhuo.common.Utils;

class SystemMessageResponseListener implements Response.Listener<SystemMessageBean> {
	final SystemMessageFragment fragment;
	
	SystemMessageResponseListener(SystemMessageFragment f) {
		fragment = f;
	}

	@Override
	public void onResponse(SystemMessageBean response) {
		try {
			if(response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				
				// page is 1 for the first load and after a refresh, so only then are the old rows
				// dropped.
				if (fragment.page == 1) {
					fragment.messages.clear();
				}
				fragment.messages.addAll(response.getData());
				fragment.adapter.notifyDataSetChanged();
				
				// Fewer than 10 rows is treated as the last page. For example, 7 rows stop auto
				// fetch and hide the footer, while exactly 10 keep both on.
				if(response.getData().size() < 10) {
					fragment.pullDownView.enableAutoFetchMore(false, 1);
					fragment.pullDownView.setHideFooter();
				}else{
					fragment.pullDownView.enableAutoFetchMore(true, 1);
					fragment.pullDownView.setShowFooter();
				}
				fragment.pullDownView.notifyDidMore();
				fragment.pullDownView.RefreshComplete();
			}else{
				// A non-success result undoes the increment so the same page number is requested
				// again.
				fragment.page--;
				Utils.toast(fragment.context, response.getMsg());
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
