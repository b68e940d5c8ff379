/*
 * Handles one page of topics: page 1 replaces the topics list, later pages are appended, and the
 * page size decides whether loading more stays enabled.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.TopicBean;
import com.jalmetor.pj.erhuo.common.Utils;

//响应监听函数
class TopicResponseListener implements Response.Listener<TopicBean> {
	final MyTopicActivity  activity;

	TopicResponseListener(MyTopicActivity  activity) {
		 this.activity = activity;
	 }
	
	@Override
	public void onResponse(TopicBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {

				if (activity.pageNo == 1) {
					activity.topics.clear();
				}
				activity.topics.addAll(response.getData());
				activity.topicAdapter.notifyDataSetChanged();
				
				
				// A page under 10 items is the last: with 3 items auto-fetch and the footer are
				// turned off, with 10 they stay on.
				if (response.getData().size() < 10) {
					// 当前页数据不足10个
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				} else {
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}
				
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
				
			} else {
				// A server failure toasts its message and leaves topics and pageNo unchanged.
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
