package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GoodsImageAdapter extends PagerAdapter {

	final GoodsDetailActivity activity;

	GoodsImageAdapter(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bannerImages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = activity.bannerImages.get(position);
		imageView.setOnClickListener(new ImagePreviewClickListener(this, position));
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
