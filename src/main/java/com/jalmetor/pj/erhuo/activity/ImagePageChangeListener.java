/*
 * Keeps the banner's dot indicators and the activity's currentPage in step with the selected
 * ViewPager page. currentPosition remembers the lit dot, starting at 0, so each selection resets
 * that dot to banner_dot_d and lights the new one with banner_dot_l. Writing currentPage lets
 * AutoScrollTask continue from a page the user swiped to.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsDetailActivity activity;
	private int currentPosition;
	
	ImagePageChangeListener(GoodsDetailActivity activity) {
		this.activity = activity;
		currentPosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		activity.bannerDots.get(currentPosition).setBackgroundResource(
				R.drawable.banner_dot_d);
		activity.bannerDots.get(position).setBackgroundResource(
				R.drawable.banner_dot_l);
		currentPosition = position;
	}

}
