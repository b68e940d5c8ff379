/*
 * Click listener that closes TypeDetailActivity by finishing it, whatever view it is attached to.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final TypeDetailActivity activity;

	FinishClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
