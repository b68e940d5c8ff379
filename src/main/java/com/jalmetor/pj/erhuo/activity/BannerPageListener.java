/*
 * Keeps the fragment's banner index and its dot indicators in step with the banner page the user
 * lands on.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;

import com.jalmetor.pj.erhuo.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;
	/**
	 * Index of the dot now drawn as selected. It starts at 0, so the first selection resets dot 0,
	 * and it lets only one dot be reset per change.
	 */
	private int selectedPosition = 0;

	BannerPageListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.bannerIndex = position;
		fragment.dotViews.get(selectedPosition).setBackgroundResource(R.drawable.bomb_normal);
		fragment.dotViews.get(position).setBackgroundResource(R.drawable.bomb_selected);
		selectedPosition = position;
	}

}
