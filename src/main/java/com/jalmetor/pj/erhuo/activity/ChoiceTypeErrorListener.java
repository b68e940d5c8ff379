/*
 * Error callback for ChoiceTypeActivity's request. It turns the Volley error into a message with
 * ErrorMessageResolver and shows that message as a toast, changing nothing else on the screen.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ChoiceTypeErrorListener implements Response.ErrorListener {
	final ChoiceTypeActivity activity;

	ChoiceTypeErrorListener(ChoiceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}

}
