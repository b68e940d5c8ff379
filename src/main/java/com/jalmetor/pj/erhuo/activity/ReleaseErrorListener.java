package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ReleaseErrorListener implements com.android.volley.x {
	final ReleaseActivity activity;

	ReleaseErrorListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the resolver's message for a failed release request.
	 */
	@Override
	public void a(com.android.volley.ad error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}
}
