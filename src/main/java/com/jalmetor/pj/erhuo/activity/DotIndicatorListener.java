/*
 * Keeps HandNightActivity's page dots in step with its pager: each page selection resets the
 * previously selected dot and focuses the new one.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class DotIndicatorListener implements ViewPager.OnPageChangeListener {

	final HandNightActivity activity;
	/**
	 * Starts at 0, so the first dot counts as selected before any page change.
	 */
	private int currentIndex = 0;
	
	DotIndicatorListener(HandNightActivity activity) {
		this.activity = activity;
	}


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // Example: moving from page 0 to page 2 sets dot 0 to normal and dot 2 to focused, and 2
        // is stored here and in the activity.
        this.activity.indicatorViews.get(this.currentIndex).setBackgroundResource(R.drawable.dot_normal);
        this.activity.indicatorViews.get(position).setBackgroundResource(R.drawable.dot_focused); 
        this.currentIndex = position;  
    }
}
