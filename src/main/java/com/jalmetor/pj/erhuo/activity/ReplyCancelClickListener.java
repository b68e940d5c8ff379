/*
 * Cancel button for the reply screen: sets RESULT_CANCELED before finish() so the calling activity
 * receives it, and calls Utils.hideInput in between.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReplyCancelClickListener implements View.OnClickListener  {

	final ReplyActivity activity;
	
	ReplyCancelClickListener(ReplyActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		Utils.hideInput(activity.context);
		activity.finish();
	}
	
}
