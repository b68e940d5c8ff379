/*
 * Finishes the post button's slide-out. When the out animation ends the button is hidden, and if
 * the finger lifted while it was still sliding, the slide-in starts right away.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 滑出Animation的Listener
 * 
 */
class ListPanelHideAnimationListener implements Animation.AnimationListener {
    
    final FoundListDetailActivity activity;
    
    ListPanelHideAnimationListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // slideOutState 2 marks the button as fully hidden.
        activity.postImageButton.setVisibility(View.GONE);
        activity.slideOutState = 2;
        
        // SlidePanelTouchListener sets slideBackPending on a release during the slide-out.
        // Clearing it and setting slideInState to 1 keeps a second slide-in from starting.
        if (activity.slideBackPending) {
            activity.slideBackPending = false;
            activity.slideInState = 1;
            // 滑动面板由屏幕外滑回
            activity.postImageButton.startAnimation(activity.slideInAnim);
        }
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        // DO NOTHING
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        // DO NOTHING
    }
    
}
