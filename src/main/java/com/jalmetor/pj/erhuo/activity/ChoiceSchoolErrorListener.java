/*
 * Turns a failed school-list request into a toast whose text ErrorMessageResolver derives from the
 * VolleyError.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ChoiceSchoolErrorListener implements Response.ErrorListener {
	final ChoiceSchoolActivity activity;

	ChoiceSchoolErrorListener(ChoiceSchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError response) {

		// A fresh resolver is built for each error, and no progress indicator is dismissed here.
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(response));
	}

}
