/*
 * Base pager adapter for image banners. A subclass supplies the live list of page views and a
 * click listener for each position, and the pager adds and removes those same views instead of
 * creating new ones.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages that are ready-made ImageViews, each tap handled by the listener its subclass gives.
 */
abstract class ImagePagesAdapter extends PagerAdapter {

	abstract List<ImageView> pages();

	abstract View.OnClickListener clickListener(int position);

	@Override
	public int getCount() {
		return pages().size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is taken from the list rather than created, so it must have no parent when it
		// is added; addView rejects a child that already has one.
		ImageView imageView = pages().get(position);
		imageView.setOnClickListener(clickListener(position));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
