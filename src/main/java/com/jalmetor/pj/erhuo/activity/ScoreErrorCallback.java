/*
 * Handles a failed score request: ends both the load-more and the refresh states of pullDownView,
 * then resolves the VolleyError with ErrorMessageResolver and toasts that text.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ScoreErrorCallback implements Response.ErrorListener {
	
	final ScoreActivity activity;
	
	ScoreErrorCallback(ScoreActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}

}
