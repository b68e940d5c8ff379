/*
 * Handles a page of consultations for NewsActivity. Page 1 replaces the list, and later pages
 * append to it.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.ConsultationBean;
import com.jalmetor.pj.erhuo.common.Utils;

class NewsConsultationCallback implements Response.Listener<ConsultationBean> {
	final NewsActivity activity;

	NewsConsultationCallback(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ConsultationBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				if (activity.pageNo == 1) {
					activity.consultations.clear();
				}
				activity.consultations.addAll(response.getData());
				activity.consultationAdapter.notifyDataSetChanged();
				// A page shorter than 10 items is taken as the last. For 7 items, auto-fetch turns
				// off and the footer hides; a full 10 keeps both on.
				if (response.getData().size() < 10) {
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				} else {
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}

				// Every path (success, server error or exception) ends the pull-down's refresh and
				// load-more states so the indicators stop.
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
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
