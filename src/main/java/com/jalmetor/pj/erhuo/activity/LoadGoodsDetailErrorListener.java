/*
 * Handles a failed goods-detail load by dismissing the progress indicator and toasting the text
 * ErrorMessageResolver derives from the error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class LoadGoodsDetailErrorListener implements Response.ErrorListener {

	final UpdateGoodsActivity activity;

	LoadGoodsDetailErrorListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError response) {
		// Dismissing first keeps the progress indicator from staying up after the request fails.
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(response));
	}

}
