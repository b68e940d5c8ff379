/*
 * Drives a small state machine for the top button of the topic detail screen, shared with the two
 * animation listeners. slideOutState is 0, 1 or 2 for idle, hiding or hidden, and slideInState is
 * 1 while the show animation runs.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

class TopicPanelTouchListener implements View.OnTouchListener {
	final TopicDetailActivity activity;
	
	TopicPanelTouchListener(TopicDetailActivity t) {
		activity = t;
	}

	// Hides the top button while the finger moves and shows it again on release
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (!activity.dragging) {
				activity.dragging = true;
				activity.touchReleased = false;
				// Only an idle button starts hiding; in any other state the move is ignored, so
				// the two animations never overlap.
				if (activity.slideOutState == 0 && activity.slideInState == 0) {
					activity.slideOutState = 1;
					activity.topButton.startAnimation(activity.hideAnim);
				} else if ((activity.slideOutState == 1 || activity.slideOutState == 2) && activity.slideInState == 0) {
					// A new drag while the button is hiding or hidden cancels a show queued by an
					// earlier release.
					activity.slideBackPending = false;
					
				}
			} else {
				if (activity.slideOutState == 0 && activity.slideInState == 0) {
					activity.slideOutState = 1;
					activity.topButton.startAnimation(activity.hideAnim);
				}
			} 
			break;
		case MotionEvent.ACTION_UP:
			if (!activity.touchReleased) {
				activity.touchReleased = true;	
				activity.dragging = false;
				if (activity.slideOutState == 2 && activity.slideInState == 0) {
					activity.slideInState = 1;
					activity.topButton.startAnimation(activity.showAnim);
				} else if (activity.slideOutState == 1 && activity.slideInState == 0) {
					// When the finger is released mid-hide, the show is queued, and the hide
					// listener starts it once hiding ends.
					activity.slideBackPending = true;
				}
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view's own touch handling.
		return false;
	}

}
