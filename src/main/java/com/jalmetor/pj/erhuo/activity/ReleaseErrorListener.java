/*
 * Toasts the message resolved from a failed ReleaseActivity Volley request. It does not close a
 * progress display, which the other error listeners here do.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ReleaseErrorListener implements Response.ErrorListener {
	final ReleaseActivity activity;

	ReleaseErrorListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
