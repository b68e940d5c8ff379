package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

class AdBannerAdapter extends ImagePagesAdapter {

	final HomeFragment outer;

	AdBannerAdapter(HomeFragment outer) {
		this.outer = outer;
	}

	@Override
	List<ImageView> pages() {
		return outer.bannerImages;
	}

	@Override
	View.OnClickListener clickListener(int position) {
		return new AdBannerClickListener(this, position);
	}

}
