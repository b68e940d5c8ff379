/*
 * Scroll gesture callback for HandNightActivity. onScroll decides from the distances of each event
 * alone, never from the start or end events, and keeps no state between calls.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HandNightScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HandNightActivity activity;
	
	HandNightScrollGestureListener(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// The scroll is consumed unless the horizontal distance exceeds the vertical distance by
		// 500 or more.
		if (Math.abs(distanceY) - Math.abs(distanceX) > -500) {
			return true;
		} else {
			return false;
		}
	}
	
}
