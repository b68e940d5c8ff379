/*
 * Handles one page of score data for the score screen. On result "1" it stores the data and total
 * points, replaces or extends details, and sets pullDownView's auto fetch and footer by the page's
 * record count. Every branch, the exception one included, ends with notifyDidMore and
 * RefreshComplete so neither loading state is left open.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.ScoreBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ScoreResponseCallback implements Response.Listener<ScoreBean> {
	
	final ScoreActivity activity;
	
	ScoreResponseCallback(ScoreActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onResponse(ScoreBean response) {
		try {
			if (response.getResult() != null && !response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					activity.score = response.getData();
					activity.totalText = activity.score.getTotal();
					activity.pointsView.setText(activity.totalText);
					// Page 1 replaces the list; any later page appends to what is shown.
					if (activity.page == 1) {
						activity.details.clear();
					}
					activity.details.addAll(activity.score.getRecord());
					activity.adapter.notifyDataSetChanged();
					// fewer than 10 records means there is nothing more to load
					if (activity.score.getRecord().size() < 10) {
						// For example, 7 records turn auto fetch off and hide the footer, while
						// exactly 10 keep loading enabled.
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
