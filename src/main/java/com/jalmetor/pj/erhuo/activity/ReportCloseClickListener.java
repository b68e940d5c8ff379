/*
 * Close button for the report screen: calls Utils.hideInput on the activity's context, then
 * finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReportCloseClickListener implements View.OnClickListener {

	final ReportActivity activity;
	
	ReportCloseClickListener(ReportActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
	
}
