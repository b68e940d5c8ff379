/*
 * Shows a three-page guide in a ViewPager backed by GuidePagerAdapter. A page-change listener
 * works with updateCurrentPage to keep currentPage and lastPage in step with the pager.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.jalmetor.pj.erhuo.R;

/**
 * 程序启动引导页
 * 
 */
public class StartActivity extends Activity {

	Context context;
	private GuidePagerAdapter pagerAdapter;
	private ViewPager pager;
	/**
	 * Holds one layout id per guide page. Its length decides which index counts as the last page.
	 */
	int[] guideLayouts = new int[] { R.layout.guide_item_1, R.layout.guide_item_2, R.layout.guide_item_3 };
	boolean lastPage = false;
	int currentPage = 0;

	/**
	 * Scrolls the pager smoothly to currentPage, so callers set currentPage first. lastPage
	 * becomes true only at the final index, for example index 2 of these three layouts.
	 */
	final void updateCurrentPage() {
		pager.setCurrentItem(currentPage, true);
		if (currentPage == guideLayouts.length - 1) {
			lastPage = true;
		} else {
			lastPage = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start_guide);

		context = this;
		pagerAdapter = new GuidePagerAdapter(StartActivity.this);
		pager = (ViewPager) findViewById(R.id.start_guide_viewpager);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);

		pager.setOnPageChangeListener(new StartPageChangeListener(StartActivity.this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
