package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class AdPagerAdapter extends PagerAdapter {

	final FoundFragment fragment;

	AdPagerAdapter(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.adImageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = fragment.adImageViews.get(position);
		imageView.setOnClickListener(new HomeAdClickListener(this, position));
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
