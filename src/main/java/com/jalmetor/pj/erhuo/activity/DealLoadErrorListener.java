/*
 * Handles a failed load request on the deal screen: it hides the progress indicator and toasts the
 * text that ErrorMessageResolver derives from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class DealLoadErrorListener implements Response.ErrorListener {
	final DealActivity activity;

	DealLoadErrorListener(DealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Nothing is retried here, so the user only sees the toast.
		activity.dismissProgress();
		ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
		String errorMessage = errorMessageResolver.getErrorMessage(error);
		Utils.toast(activity.context, errorMessage);
	}
}
