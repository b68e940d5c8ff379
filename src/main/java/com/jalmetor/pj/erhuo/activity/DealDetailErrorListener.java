/*
 * Handles a failed deal detail request: it hides the progress indicator, turns the Volley error
 * into text with ErrorMessageResolver and shows that text as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class DealDetailErrorListener implements Response.ErrorListener {
	final DealDetailActivity activity;

	DealDetailErrorListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Dismissing first means a failed request does not leave the spinner up.
		activity.dismissProgress();
		ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
		String errorMessage = errorMessageResolver.getErrorMessage(error);
		Utils.toast(activity.context, errorMessage);
	}
}
