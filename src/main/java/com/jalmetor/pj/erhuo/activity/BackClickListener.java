/*
 * Handles the back button of the identification screen: it hides the keyboard, steps from tab 2
 * back to tab 1, and otherwise closes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class BackClickListener implements View.OnClickListener {
	final IdentificationActivity activity;

	BackClickListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Utils.hideInput(activity.context);
		if (activity.tabIndex == 2) {
			activity.tabIndex = 1;
			activity.updateTabs();
		} else {
			activity.finish();
		}
	}

}
