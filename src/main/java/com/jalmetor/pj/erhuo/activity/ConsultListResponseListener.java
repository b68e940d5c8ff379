package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.ConsultBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ConsultListResponseListener implements Response.Listener<ConsultBean> {
	final GoodsDetailActivity activity;

	ConsultListResponseListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ConsultBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				// Page n keeps only the rows of pages 1..n-1 before it is added, so page 1 replaces
				// the list and a page fetched again is not shown twice.
				while (activity.consults.size() > (activity.consultPage - 1) * 10) {
					activity.consults.remove(activity.consults.size() - 1);
				}
				activity.consults.addAll(response.getData());
				activity.consultAdapter.notifyDataSetChanged();
				// A page with fewer than 10 entries is taken as the last one, so auto-fetch stops
				// and the footer hides.
				if (response.getData().size() < 10) {
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				} else {
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}
				// Every path, including failure and exceptions, ends both load-more and refresh so
				// the list never stays loading.
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			} else {
				// Refused: the page steps back, so the next request asks for it again.
				activity.consultPage = activity.consultPage - 1;
				Utils.toast(activity.context, response.getMsg());
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			activity.pullDownView.notifyDidMore();
			activity.pullDownView.RefreshComplete();
		}
	}
}
