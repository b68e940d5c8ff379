/*
 * Error handler for loading MyCollectActivity's favourites list. It toasts the resolved message,
 * steps the page counter back by one and ends the pull view's load states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class MyCollectErrorListener implements Response.ErrorListener {
	final MyCollectActivity activity;
	MyCollectErrorListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(this.activity.context, resolver.getErrorMessage(error));
		// This is the same step back that MyGoodsCallback takes when the server refuses a page.
		this.activity.page--;
		// Ends load-more and refresh, so the list can be pulled again after a failed request.
		this.activity.pullDownView.notifyDidMore();
		this.activity.pullDownView.RefreshComplete();
	}
}
