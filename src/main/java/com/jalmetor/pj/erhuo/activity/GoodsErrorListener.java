/*
 * Handles a failed page load of the released goods: it ends the pull-down view's load-more and
 * refresh states, steps pageNo back by one and toasts the resolved error message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class GoodsErrorListener implements Response.ErrorListener {
	
	final MyReleaseActivity  activity;
	GoodsErrorListener(MyReleaseActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		activity.pageNo--;
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
