/*
 * Keeps the post button visible through its slide-in animation. When the animation ends it resets
 * both slide states to 0, so a new drag can slide the button out again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 滑入Animation的Listener
 * 
 */
class ListPanelShowAnimationListener implements Animation.AnimationListener {
    
    final FoundListDetailActivity activity;
    
    ListPanelShowAnimationListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.postImageButton.setVisibility(View.VISIBLE);
        activity.slideInState = 0;
        activity.slideOutState = 0;
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Visibility is also forced on start and repeat, so a button left GONE by the slide-out is
        // visible during the animation.
        activity.postImageButton.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        activity.postImageButton.setVisibility(View.VISIBLE);
    }
    
}
