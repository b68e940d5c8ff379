package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ConsultErrorListener implements Response.ErrorListener {
	final GoodsDetailActivity activity;

	ConsultErrorListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Ends load-more and refresh before the toast, so the list can be pulled again after a
		// failed request, and steps the page back so that request fetches the failed page.
		activity.consultPage = activity.consultPage - 1;
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
