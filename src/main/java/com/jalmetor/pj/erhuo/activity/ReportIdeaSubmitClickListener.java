/*
 * Feedback submit button: calls submitFeedback only when feedbackContent, kept current by
 * ReportIdeaTextWatcher, is non-empty; otherwise it toasts the feedback_empty string resource.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class ReportIdeaSubmitClickListener implements View.OnClickListener {

	final ReportIdeaActivity activity;
	
	ReportIdeaSubmitClickListener(ReportIdeaActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.feedbackContent.length() > 0) {
			activity.submitFeedback();
		} else {
			Utils.toast(activity.context, activity.getResources().getString(R.string.feedback_empty));
		}
	}

}
