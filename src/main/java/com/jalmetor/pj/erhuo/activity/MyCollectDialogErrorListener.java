/*
 * Error handler for a MyCollectActivity request that runs with a progress display. It hides that
 * display first, then toasts the message ErrorMessageResolver derives from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class MyCollectDialogErrorListener implements Response.ErrorListener {
	final MyCollectActivity activity;
	MyCollectDialogErrorListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		this.activity.dismissProgress();

		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(this.activity.context, resolver.getErrorMessage(error));
	}
}
