/*
 * Network failure handler for the system message request. It rolls back the page counter, ends the
 * pull-down view's loading states, and toasts a message derived from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class SystemMessageErrorListener implements Response.ErrorListener {
	final SystemMessageFragment fragment;
	
	SystemMessageErrorListener(SystemMessageFragment f) {
		fragment = f;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The page that failed is asked for again next time.
		fragment.page--;
		// Both the load-more and the refresh states are reset, since either kind of pull may have
		// started the request.
		fragment.pullDownView.notifyDidMore();
		fragment.pullDownView.RefreshComplete();
		ErrorMessageResolver errorResolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, errorResolver.getErrorMessage(error));
		
	}
}
