/*
 * Volley failure handler for the consultation request. It stops NewsActivity's refresh and
 * load-more indicators, then toasts the message that ErrorMessageResolver derives from the error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class NewsErrorListener implements Response.ErrorListener {
	final NewsActivity activity;

	NewsErrorListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
