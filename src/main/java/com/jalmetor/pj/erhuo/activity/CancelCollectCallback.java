/*
 * Handles the server reply to a cancel-favourite request for one entry of MyCollectActivity's
 * goods list. It hides the progress display, then on success removes that entry and refreshes the
 * adapter; otherwise it toasts the server message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.CollectBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 取消收藏请求回调
 */
class CancelCollectCallback implements Response.Listener<CollectBean> {
	final MyCollectActivity activity;
	/**
	 * Index into activity.goods of the entry that is removed once the server confirms.
	 */
	private final int position;
	CancelCollectCallback(MyCollectActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void onResponse(CollectBean data) {
		this.activity.dismissProgress();

		try {
			// Only the result "1" counts as success. A null reply or result throws and is reported
			// by the catch.
			if (data.getResult() != null && !data.getResult().equals("")
					&& data.getResult().equals("1")) {

				Utils.toast(this.activity.context, "取消收藏成功");

				this.activity.goods.remove(this.position);
				this.activity.goodsAdapter.notifyDataSetChanged();
			} else {
				Utils.toast(this.activity.context, data.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(this.activity.context, "取消收藏失败!");
		}
	}
}
