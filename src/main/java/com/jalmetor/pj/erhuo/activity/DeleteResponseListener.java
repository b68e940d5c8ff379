/*
 * Handles the server's reply to deleting one released item: on success it removes that item from
 * the activity's goods list and refreshes the adapter, otherwise it toasts the server message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

//删除物品的响应监听
class DeleteResponseListener implements Response.Listener<GetBaseBean> {
	
	final MyReleaseActivity  activity;
	/**
	 * Index into activity.goods of the item to drop on success.
	 */
	private final int position;
	DeleteResponseListener(MyReleaseActivity  activity, int pos) {
		 this.activity = activity;
		 this.position = pos;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			// Only a result of exactly "1" counts as success; null, empty or any other value goes
			// to the toast branch.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				activity.goods.remove(position);
				activity.goodsAdapter.notifyDataSetChanged();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "删除失败!");
		}
	}
}
