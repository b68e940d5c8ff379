/*
 * Volley error callback for TypeDetailActivity that turns the failure into a readable message with
 * ErrorMessageResolver and shows it as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ErrorToastListener implements Response.ErrorListener {

	final TypeDetailActivity activity;

	ErrorToastListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A new resolver is made per error, and unlike TypeDetailErrorListener the progress
		// indicator is left as it is.
		ErrorMessageResolver res = new ErrorMessageResolver();
		Utils.toast(activity.context, res.getErrorMessage(error));
	}

}
