/*
 * Failure side of HomeFragment's category request, paired with HomeTypeResponseListener, whose own
 * failure paths also end in showCategories.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * Network failure still shows the categories, then toasts the resolved error text.
 */
class HomeTypeErrorListener implements Response.ErrorListener {
	final HomeFragment fragment;

	HomeTypeErrorListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Runs before the resolver, so the categories are shown even if building the message
		// throws.
		fragment.showCategories();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}

}
