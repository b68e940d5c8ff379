/*
 * Volley error callback for TypeDetailActivity. It dismisses the progress indicator first, then
 * toasts the message that ErrorMessageResolver derives from the error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class TypeDetailErrorListener implements Response.ErrorListener {

	final TypeDetailActivity activity;

	TypeDetailErrorListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver res = new ErrorMessageResolver();
		Utils.toast(activity.context, res.getErrorMessage(error));
	}

}
