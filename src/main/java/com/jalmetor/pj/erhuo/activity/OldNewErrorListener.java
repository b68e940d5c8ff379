/*
 * Volley failure handler for a request from OldNewActivity. It closes the progress dialog, then
 * toasts the text that ErrorMessageResolver builds from the error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OldNewErrorListener implements Response.ErrorListener {
	final OldNewActivity activity;

	OldNewErrorListener(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}

}
