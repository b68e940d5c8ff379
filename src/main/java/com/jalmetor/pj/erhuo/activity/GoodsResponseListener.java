/*
 * Handles one page of the released goods: page 1 replaces the goods list, later pages are
 * appended, and the page size decides whether loading more stays enabled.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.MyGoodsBean;
import com.jalmetor.pj.erhuo.common.Utils;

//响应监听函数
class GoodsResponseListener implements Response.Listener<MyGoodsBean> {
	final MyReleaseActivity  activity;
	GoodsResponseListener(MyReleaseActivity  activity) {
		 this.activity = activity;
	 }
	
	@Override
	public void onResponse(MyGoodsBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {

				if (activity.pageNo == 1) {
					activity.goods.clear();
				}
				activity.goods.addAll(response.getData());
				activity.goodsAdapter.notifyDataSetChanged();
				
				
				// A page under 10 items is the last: with 4 items auto-fetch and the footer are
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
				Utils.toast(activity.context, response.getMsg());
				// A failed page steps pageNo back by one so the counter matches the pages actually
				// loaded.
				activity.pageNo--;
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
