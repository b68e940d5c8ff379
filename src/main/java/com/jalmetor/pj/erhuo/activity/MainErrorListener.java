/*
 * Turns any Volley error of a MainActivity request into a readable message through
 * ErrorMessageResolver and shows it as a toast. No other state changes.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class MainErrorListener implements Response.ErrorListener {
	final MainActivity activity;
	MainErrorListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(this.activity.context, resolver.getErrorMessage(error));
	}
}
