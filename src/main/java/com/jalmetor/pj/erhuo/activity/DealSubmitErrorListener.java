/*
 * Handles a failed deal submit request: it hides the progress indicator and toasts the
 * ErrorMessageResolver text, and payment is not started on this path.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class DealSubmitErrorListener implements Response.ErrorListener {
	final DealActivity activity;

	DealSubmitErrorListener(DealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Of the shown listeners, only DealSubmitResponseListener calls startPay().
		activity.dismissProgress();
		ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
		String errorMessage = errorMessageResolver.getErrorMessage(error);
		Utils.toast(activity.context, errorMessage);
	}
}
