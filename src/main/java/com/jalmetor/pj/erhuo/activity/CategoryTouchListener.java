/*
 * Passes each category pager touch to the shared gesture detector and suspends the pull-down click
 * until the finger lifts.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

class CategoryTouchListener implements View.OnTouchListener {

	final HomeFragment fragment;
	
	CategoryTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// viewPager OnTouchListener
		if (this.fragment.gestureDetector.onTouchEvent(event)) {
			this.fragment.pullDownView.setClick(false);
		}
	
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.fragment.pullDownView.setClick(true);
		}
	
		// Returning false lets the pager go on handling the touch itself.
		return false;
	}

}
