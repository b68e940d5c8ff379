/*
 * Handles a failed base-info network request: it closes the activity's progress indicator,
 * resolves the VolleyError to text with ErrorMessageResolver and passes that text to Utils.toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class BaseInfoErrorCallback implements Response.ErrorListener {
	
	final BaseInfoActivity activity;
	
	BaseInfoErrorCallback(BaseInfoActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(activity.context, resolver.getErrorMessage(error));
	}

}
