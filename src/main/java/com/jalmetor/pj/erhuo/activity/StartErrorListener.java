/*
 * Handles a failed start request by toasting the ErrorMessageResolver text through the static
 * FirstActivity.sContext. Unlike the other error listeners, it dismisses no progress indicator.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class StartErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	StartErrorListener(FirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
		String errorMessage = errorMessageResolver.getErrorMessage(error);
		Utils.toast(FirstActivity.sContext, errorMessage);
	}
}
