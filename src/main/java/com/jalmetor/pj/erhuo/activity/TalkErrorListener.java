/*
 * Network failure handler for sending a message. It dismisses the progress dialog shown for the
 * send and toasts a message derived from the Volley error. The input text is left in place.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class TalkErrorListener implements Response.ErrorListener {
	final TalkActivity activity;
	
	TalkErrorListener(TalkActivity t) {
		activity = t;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver errorResolver = new ErrorMessageResolver();
		Utils.toast(activity.context, errorResolver.getErrorMessage(error));
		
	}

}
