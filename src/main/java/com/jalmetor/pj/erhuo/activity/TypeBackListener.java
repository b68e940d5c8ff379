/*
 * Back button handler that closes ChoiceTypeActivity by calling finish on it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class TypeBackListener implements View.OnClickListener {
	final ChoiceTypeActivity activity;

	TypeBackListener(ChoiceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
