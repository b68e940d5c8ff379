/*
 * Handles a failed banner-ad request from FoundFragment. It turns the Volley error into a message
 * through ErrorMessageResolver and toasts it, leaving adList and the banner untouched.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class AdErrorListener implements Response.ErrorListener {

	final FoundFragment fragment;

	AdErrorListener(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}
}
