/*
 * Ends a failed password-change request by dismissing the progress indicator, then toasting the
 * message ErrorMessageResolver derives from the VolleyError; the screen stays open.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class UpdatePwdErrorListener implements Response.ErrorListener {

	final UpdatePwdActivity activity;

	UpdatePwdErrorListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError response) {
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(response));
	}
}
