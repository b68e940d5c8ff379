package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class GoodListErrorListener implements Response.ErrorListener {
	final HandNightActivity activity;

	GoodListErrorListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Ends load-more and refresh first, so a failed request still lets the user pull again,
		// and steps the page back so the next load asks for the failed page.
		activity.page = activity.page - 1;
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
