package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final HomeFragment outer;

	IndicatorPageListener(HomeFragment outer) {
		this.outer = outer;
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
		// Position indexes dots directly; hidden dots are skipped and keep their old background,
		// so only visible ones switch between selected and normal.
		for (int i = 0; i < outer.dots.length; i++) {
			if(i == position){
				if(outer.dots[i].getVisibility()==View.VISIBLE){
					outer.dots[i].setBackgroundResource(R.drawable.bomb_selected);
				}
			}else{
				if(outer.dots[i].getVisibility()==View.VISIBLE){
					outer.dots[i].setBackgroundResource(R.drawable.bomb_normal);
				}
			}
		}
	}

}
