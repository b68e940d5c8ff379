/*
 * Handles a network failure on the order list. It stops the refresh and load-more indicators,
 * rolls pageIndex back so the failed page is requested again, and toasts the resolved message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OrderListErrorListener implements Response.ErrorListener {
	final MyOrderFragment owner;

	OrderListErrorListener(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.pullDownView.notifyDidMore();
		owner.pullDownView.RefreshComplete();
		owner.pageIndex--;
		ErrorMessageResolver ermr = new ErrorMessageResolver();
		Utils.toast(owner.context, ermr.getErrorMessage(error));
	}

}
