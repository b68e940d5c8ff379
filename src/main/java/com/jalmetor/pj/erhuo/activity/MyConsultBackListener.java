/*
 * Back button of MyConsultActivity: finishes the activity; nothing is saved or returned.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MyConsultBackListener implements View.OnClickListener {
	final MyConsultActivity activity;
	MyConsultBackListener(MyConsultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
