/*
 * Volley error callback for HomeFragment's ad request. It converts the error to text with a new
 * ErrorMessageResolver and shows that text as a toast on the fragment's context.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class HomeAdErrorListener implements Response.ErrorListener {

	final HomeFragment fragment;

	HomeAdErrorListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only reports the error, leaving the current banner as it is.
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(this.fragment.context, resolver.getErrorMessage(error));
	}

}
