/*
 * Shows a toast for a failed publish request, with text ErrorMessageResolver derives from the
 * VolleyError.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class PublishGoodsErrorListener implements Response.ErrorListener {

	final UpdateGoodsActivity activity;

	PublishGoodsErrorListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError response) {
		// No progress indicator is dismissed here, and the form stays open.
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(response));
	}

}
