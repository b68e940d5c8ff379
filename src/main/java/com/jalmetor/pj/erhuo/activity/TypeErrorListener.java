/*
 * Handles a failed type request. It fills the header slots with the five local default types
 * through useDefaultTypes, then toasts the message resolved from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class TypeErrorListener implements Response.ErrorListener {

	final FoundFragment fragment;

	TypeErrorListener(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.useDefaultTypes();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}
}
