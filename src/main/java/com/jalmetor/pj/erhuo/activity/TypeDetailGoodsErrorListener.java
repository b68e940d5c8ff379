/*
 * Volley failure callback for the TypeDetailActivity goods request. It rolls back pageNumber,
 * stops both pull-down indicators and shows the resolved error message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * Ends pullDownView's refresh and load-more states before toasting, so a failed request does not
 * leave the list loading.
 */
class TypeDetailGoodsErrorListener implements Response.ErrorListener {

	final TypeDetailActivity activity;

	TypeDetailGoodsErrorListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The page steps back, so the next load asks for the failed page again.
		activity.pageNumber = activity.pageNumber - 1;
		// Both indicators are stopped on every failure, because this listener has no record of
		// whether a refresh or a load-more started the request.
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver res = new ErrorMessageResolver();
		Utils.toast(activity.context, res.getErrorMessage(error));
	}

}
