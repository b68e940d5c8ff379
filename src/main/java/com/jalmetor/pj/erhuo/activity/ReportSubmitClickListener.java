/*
 * Report submit button: calls submitReport only when reportContent, kept current by
 * ReportTextWatcher, is non-empty; otherwise it toasts the report_empty string resource.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class ReportSubmitClickListener implements View.OnClickListener {

	final ReportActivity activity;
	
	ReportSubmitClickListener(ReportActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.reportContent.length() > 0) {
			activity.submitReport();
		} else {
			Utils.toast(activity.context, activity.getResources().getString(R.string.report_empty));
		}
	}

}
