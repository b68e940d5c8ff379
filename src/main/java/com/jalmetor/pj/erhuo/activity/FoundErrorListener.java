/*
 * Handles a failed plate-list request. It first ends pullDownView's load-more and refresh states,
 * the same way a successful page does, then toasts the message ErrorMessageResolver derives from
 * the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class FoundErrorListener implements Response.ErrorListener {

	final FoundFragment fragment;
	
	FoundErrorListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.pullDownView.notifyDidMore();
		fragment.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}
}
