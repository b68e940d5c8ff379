/*
 * Handles a network failure on an order state change. The progress dialog is closed,
 * ErrorMessageResolver's message is toasted, and the order list is left as it was.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OrderSubErrorListener implements Response.ErrorListener {
	final MyOrderFragment owner;

	OrderSubErrorListener(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.dismissProgress();
		ErrorMessageResolver ermr = new ErrorMessageResolver();
		Utils.toast(owner.context, ermr.getErrorMessage(error));
	}
}
