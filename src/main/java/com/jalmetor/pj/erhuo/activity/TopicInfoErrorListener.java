/*
 * Network failure handler for the topic detail list. It ends the pull-down view's load-more and
 * refresh states and toasts the text that ErrorMessageResolver derives from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class TopicInfoErrorListener implements Response.ErrorListener {
	final TopicDetailActivity activity;
	
	TopicInfoErrorListener(TopicDetailActivity t) {
		activity = t;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.pullDownView.notifyDidMore();
		activity.pullDownView.RefreshComplete();
		ErrorMessageResolver errorResolver = new ErrorMessageResolver();
		Utils.toast(activity.context, errorResolver.getErrorMessage(error));
		
	}

}
