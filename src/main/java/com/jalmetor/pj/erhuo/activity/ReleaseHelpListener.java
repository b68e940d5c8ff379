/*
 * Help button on ReleaseActivity that hides the soft keyboard and opens HelpActivity on top,
 * leaving the release form in place to return to.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseHelpListener implements View.OnClickListener {

	final ReleaseActivity activity;

	ReleaseHelpListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.startActivity(new Intent(activity.context,
				HelpActivity.class));
	}
}
