/*
 * Handles a failed forgot-password submit: it hides the progress indicator and toasts the text
 * that ErrorMessageResolver derives from the Volley error, and the screen stays open.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ForgetPwdSubmitErrorListener implements Response.ErrorListener {
	final FogetPwdActivity activity;

	ForgetPwdSubmitErrorListener(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
		String errorMessage = errorMessageResolver.getErrorMessage(error);
		Utils.toast(activity.context, errorMessage);
	}
}
