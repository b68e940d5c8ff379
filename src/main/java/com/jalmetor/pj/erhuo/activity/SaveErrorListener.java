/*
 * Handles a failed save request from the identification screen: it closes the progress dialog and
 * shows a toast with the error text that ErrorMessageResolver derives from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class SaveErrorListener implements Response.ErrorListener {
	final IdentificationActivity activity;

	SaveErrorListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}

}
