/*
 * Back button handler for MyMedalActivity; a tap simply finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MyMedalBackListener implements View.OnClickListener {

	final MyMedalActivity  activity;
	MyMedalBackListener(MyMedalActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
