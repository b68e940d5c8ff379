/*
 * Back button handler for BaseInfoActivity that hides the soft keyboard through Utils before
 * finishing the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class BaseInfoBackListener implements View.OnClickListener {
	final BaseInfoActivity activity;

	BaseInfoBackListener(BaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}

}
