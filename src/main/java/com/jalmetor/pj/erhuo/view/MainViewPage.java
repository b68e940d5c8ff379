/*
 * ViewPager that takes over a touch only when the pager itself would intercept and the gesture
 * detector sees a scroll more horizontal than vertical; because && short-circuits, the detector
 * only sees events the pager would intercept.
 */
package com.jalmetor.pj.erhuo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MainViewPage extends ViewPager {

    private GestureDetector mGestureDetector;

    public MainViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new MainViewPageYScrollDetector(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
    }
}
