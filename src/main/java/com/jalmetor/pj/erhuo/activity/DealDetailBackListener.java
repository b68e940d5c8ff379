/*
 * Click listener that finishes the deal detail activity and returns to the screen below it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DealDetailBackListener implements View.OnClickListener {
	final DealDetailActivity activity;

	DealDetailBackListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
