/*
 * Handles one page of MyConsultActivity's topic comments. On success, page 1 replaces the list and
 * later pages append to it, and the pull view's auto-fetch and footer then follow the page size.
 * Every outcome ends load-more and refresh, so the list can be pulled again.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.TopicCommentBean;
import com.jalmetor.pj.erhuo.common.Utils;

class MyConsultCallback implements Response.Listener<TopicCommentBean> {
	final MyConsultActivity activity;
	MyConsultCallback(MyConsultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(TopicCommentBean data) {
		try {
			// Only the result "1" counts. A null reply or data list throws and is reported by the
			// catch.
			if (data.getResult() != null && !data.getResult().equals("")
					&& data.getResult().equals("1")) {

				if (this.activity.page == 1) {// 只有的第1页才清除
					this.activity.comments.clear();
				}

				this.activity.comments.addAll(data.getData());

				this.activity.consultAdapter.notifyDataSetChanged();

				// A page of fewer than 10 items is taken as the last one. For example, 7 items
				// stop auto-fetch and hide the footer, while exactly 10 keep fetching.
				if (data.getData().size() < 10) {
					this.activity.pullDownView.enableAutoFetchMore(false, 1);
					this.activity.pullDownView.setHideFooter();
				} else {
					this.activity.pullDownView.enableAutoFetchMore(true, 1);
					this.activity.pullDownView.setShowFooter();
				}

				// 通知列表数据加载完毕
				this.activity.pullDownView.notifyDidMore();
				this.activity.pullDownView.RefreshComplete();
			} else {
				// Unlike MyGoodsCallback, a refusal here leaves activity.page unchanged.
				Utils.toast(this.activity.context, data.getMsg());
				// 通知列表数据加载完毕
				this.activity.pullDownView.notifyDidMore();
				this.activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			Utils.toast(this.activity.context, "获取失败!");
			// 通知列表数据加载完毕
			this.activity.pullDownView.notifyDidMore();
			this.activity.pullDownView.RefreshComplete();
		}

	}
}
