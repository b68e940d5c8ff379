/*
 * Watches touches on the ad banner. While FoundFragment's gestureDetector handles the gesture,
 * pullDownView clicks are disabled, and lifting the finger enables them again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {

	final FoundFragment fragment;
	
	PagerTouchListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (fragment.gestureDetector.onTouchEvent(event)) {
			fragment.pullDownView.setClick(false);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fragment.pullDownView.setClick(true);
		}
		// Returning false leaves the touch for the ViewPager itself to handle.
		return false;
	}
}
