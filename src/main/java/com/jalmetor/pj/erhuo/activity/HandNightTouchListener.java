/*
 * Turns off clicks on the pull-down view whenever the activity's gesture detector reports a
 * gesture for the touch, and turns them back on at ACTION_UP. Returning false lets the touched
 * view still handle the event itself.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

class HandNightTouchListener implements View.OnTouchListener {
	final HandNightActivity activity;
	
	HandNightTouchListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.gestureDetector.onTouchEvent(event)) {
			activity.pullDownView.setClick(false);
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.pullDownView.setClick(true);
		}

		return false;
	}
}
