/*
 * Handles one page of MyCollectActivity's favourites. Page 1 replaces activity.goods and later
 * pages append to it, then the adapter is refreshed. The pull view's auto-fetch and footer follow
 * the page size, and every outcome ends load-more and refresh.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.MyGoodsBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 我的收藏列表请求回调
 */
class MyGoodsCallback implements Response.Listener<MyGoodsBean> {
	final MyCollectActivity activity;

	MyGoodsCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MyGoodsBean data) {
		try {
			if (data.getResult() != null && !data.getResult().equals("")
					&& data.getResult().equals("1")) {

				// Clearing only on page 1 lets later pages extend the list already shown.
				if (this.activity.page == 1) {
					this.activity.goods.clear();
				}

				this.activity.goods.addAll(data.getData());

				this.activity.goodsAdapter.notifyDataSetChanged();

				// Fewer than 10 items marks the last page. For example, 4 items stop auto-fetch
				// and hide the footer, while 10 keep both on.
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
				Utils.toast(this.activity.context, data.getMsg());
				// A refused page steps the counter back, as MyCollectErrorListener does; the catch
				// path leaves the counter as it is.
				this.activity.page--;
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
