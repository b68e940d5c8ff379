package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * Network failure still shows the categories, then toasts the resolved error text.
 */
class ResponseErrorListener implements Response.ErrorListener {
	final HomeFragment outer;

	ResponseErrorListener(HomeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		outer.showCategories();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(outer.context, resolver.getErrorMessage(error));
	}

}
