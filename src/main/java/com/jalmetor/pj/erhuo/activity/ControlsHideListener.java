/*
 * Tracks the toolbar fade-out in ViewPagerActivity: the shared static hidden flag flips as soon as
 * the animation starts, and the toolbar turns invisible only once it ends.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

class ControlsHideListener implements Animation.AnimationListener{
	
	final ViewPagerActivity activity;
	
	ControlsHideListener(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.toolbar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Set at the start so a tap during the fade already counts as hidden and ImageTapListener
		// calls fadeIn.
		ViewPagerActivity.toolbarHidden = true;
	}

}
