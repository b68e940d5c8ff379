/*
 * Back button handler for MyReleaseActivity; a tap simply finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MyReleaseBackListener implements View.OnClickListener {

	final MyReleaseActivity  activity;

	MyReleaseBackListener(MyReleaseActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
