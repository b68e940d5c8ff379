/*
 * Pages HomeFragment's banner images through the shared image-page base, and gives each page an
 * AdBannerClickListener bound to its position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

class AdBannerAdapter extends ImagePagesAdapter {

	final HomeFragment fragment;

	AdBannerAdapter(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	List<ImageView> pages() {
		return fragment.bannerImages;
	}

	@Override
	View.OnClickListener clickListener(int position) {
		return new AdBannerClickListener(this, position);
	}

}
