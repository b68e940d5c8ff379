/*
 * Volley error callback for HandNightActivity's ad request. For each failure it builds a new
 * ErrorMessageResolver and shows the resolved text through Utils.toast on the activity's context.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * Toasts the resolved Volley error and leaves the current ad list unchanged.
 */
class HandNightAdErrorListener implements Response.ErrorListener {
	final HandNightActivity activity;

	HandNightAdErrorListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
