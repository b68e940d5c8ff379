/*
 * Keeps the top button visible throughout its show animation. At the end it resets slideInState
 * and slideOutState to 0, the idle state in which TopicPanelTouchListener may start hiding the
 * button again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

class TopicPanelShowAnimationListener implements Animation.AnimationListener {
	final TopicDetailActivity activity;
	
	TopicPanelShowAnimationListener(TopicDetailActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topButton.setVisibility(View.VISIBLE);
		activity.slideInState = 0;
		activity.slideOutState = 0;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		activity.topButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.topButton.setVisibility(View.VISIBLE);
	}

}
