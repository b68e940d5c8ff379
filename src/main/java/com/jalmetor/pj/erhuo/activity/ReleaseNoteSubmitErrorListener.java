/*
 * Handles a failed note submission for ReleaseNoteActivity by closing its progress display and
 * toasting the message resolved from the error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ReleaseNoteSubmitErrorListener implements Response.ErrorListener {

	final ReleaseNoteActivity activity;

	ReleaseNoteSubmitErrorListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The progress display is closed before the toast so it does not outlive the failed
		// request.
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
