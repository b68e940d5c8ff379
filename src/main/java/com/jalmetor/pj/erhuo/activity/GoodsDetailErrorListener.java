/*
 * Reports a failed goods detail request by showing a toast with the message the resolver builds
 * from the Volley error; no screen state is reset.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class GoodsDetailErrorListener implements Response.ErrorListener {
	final GoodsDetailActivity activity;

	GoodsDetailErrorListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
