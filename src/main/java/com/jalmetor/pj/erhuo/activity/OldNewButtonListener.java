/*
 * Click handler that forwards the press to OldNewActivity.submitDeal and holds no state of its
 * own.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class OldNewButtonListener implements View.OnClickListener {
	final OldNewActivity activity;

	OldNewButtonListener(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitDeal();
	}

}
