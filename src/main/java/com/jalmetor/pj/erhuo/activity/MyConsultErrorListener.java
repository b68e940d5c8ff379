/*
 * Network-failure handler for MyConsultActivity's comment list. It first ends load-more and
 * refresh so the list can be pulled again, then toasts the message from ErrorMessageResolver. The
 * page counter is left unchanged.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class MyConsultErrorListener implements Response.ErrorListener {
	final MyConsultActivity activity;
	MyConsultErrorListener(MyConsultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// 通知列表数据加载完毕
		this.activity.pullDownView.notifyDidMore();
		this.activity.pullDownView.RefreshComplete();

		ErrorMessageResolver resolver = new ErrorMessageResolver();

		Utils.toast(this.activity.context, resolver.getErrorMessage(error));
	}
}
