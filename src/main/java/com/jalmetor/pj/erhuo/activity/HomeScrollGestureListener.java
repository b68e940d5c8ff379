/*
 * Scroll callback for HomeFragment. onScroll reports the scroll as handled or not from the
 * distances of each event only, so it keeps no state and ignores the start and end events.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HomeFragment fragment;

	HomeScrollGestureListener(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// True unless horizontal distance exceeds vertical by 500 or more: dy 10, dx 600 gives
		// -590, false.
		return Math.abs(distanceY) - Math.abs(distanceX) > -500;
	}
}
