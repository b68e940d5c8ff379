/*
 * Back button handler for MyTopicActivity; a tap simply finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MyTopicBackListener implements View.OnClickListener {
	final MyTopicActivity  activity;

	MyTopicBackListener(MyTopicActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
