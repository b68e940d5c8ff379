/*
 * Gesture callback for GoodsDetailActivity. Its only override, onScroll, decides whether the
 * scroll is handled from the distances of each event alone and ignores both the start and end
 * events.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GoodsDetailScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GoodsDetailActivity activity;

	GoodsDetailScrollGestureListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Returns true unless horizontal movement exceeds vertical by at least 500 px. For
		// example, dx 600 and dy 50 gives -550, so false.
		return (Math.abs(distanceY) - Math.abs(distanceX)) > -500.0f;
	}
}
