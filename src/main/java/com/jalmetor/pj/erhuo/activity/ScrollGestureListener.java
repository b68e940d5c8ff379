/*
 * Gesture listener whose onScroll returns true unless the horizontal distance exceeds the vertical
 * by more than 500 px. For example, dy 10 and dx 600 give 10-600 = -590, so it returns false.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 判断滑动方向的手势Listener
 * 
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final FoundFragment fragment;
    
    ScrollGestureListener(FoundFragment fragment) {
        super();
        
        this.fragment = fragment;
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // 垂直位移与水平位移之差大于阈值
        return Math.abs(distanceY) - Math.abs(distanceX) > -500.0F;
    }
}
