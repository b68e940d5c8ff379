/*
 * Handles the end of the top button's hide animation. The button is removed from the layout and
 * slideOutState becomes 2, meaning hidden. If the finger was lifted while the button was hiding,
 * the queued show animation starts right away.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

class TopicPanelHideAnimationListener implements Animation.AnimationListener {
	final TopicDetailActivity activity;
	
	TopicPanelHideAnimationListener(TopicDetailActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topButton.setVisibility(View.GONE);
		activity.slideOutState = 2;
		if (activity.slideBackPending) {
			activity.slideBackPending = false;
			activity.slideInState = 1;
			activity.topButton.startAnimation(activity.showAnim);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
