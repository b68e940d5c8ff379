/*
 * Handles a failed medal request: it hides the progress indicator, ends the pull-down view's
 * load-more and refresh states, and toasts the message ErrorMessageResolver derives from the
 * VolleyError.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class MedalErrorListener implements Response.ErrorListener {
	final MyMedalActivity  activity;
	MedalErrorListener(MyMedalActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
