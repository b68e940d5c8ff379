/*
 * Mirrors the hide listener for the fade-in: the static hidden flag clears when the animation
 * starts, and at its end the toolbar becomes visible and the next automatic hide is scheduled.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

class ControlsShowListener implements Animation.AnimationListener{
	
	final ViewPagerActivity activity;
	
	ControlsShowListener(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.toolbar.setVisibility(View.VISIBLE);
		// Each completed fade-in asks the activity to schedule the next hide.
		activity.scheduleHide();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		ViewPagerActivity.toolbarHidden = false;
	}

}
