/*
 * Redraws the dot indicators when the pager settles on a page: the dot at that position gets the
 * selected background and the others get the normal one.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;

	IndicatorPageListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// If the position is outside the dot array, no index matches and every visible dot is set
		// to normal.
		for (int i = 0; i < fragment.dots.length; i++) {
			if(i == position){
				// Only visible dots are repainted; hidden dots keep their current background.
				if(fragment.dots[i].getVisibility()==View.VISIBLE){
					fragment.dots[i].setBackgroundResource(R.drawable.bomb_selected);
				}
			}else{
				if(fragment.dots[i].getVisibility()==View.VISIBLE){
					fragment.dots[i].setBackgroundResource(R.drawable.bomb_normal);
				}
			}
		}
	}

}
