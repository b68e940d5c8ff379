package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class AdBannerAdapter extends PagerAdapter {

	final HomeFragment outer;

	AdBannerAdapter(HomeFragment outer) {
		this.outer = outer;
	}

	@Override
	public int getCount() {
		return outer.bannerImages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = outer.bannerImages.get(position);
		imageView.setOnClickListener(new AdClickListener2(this, position));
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
