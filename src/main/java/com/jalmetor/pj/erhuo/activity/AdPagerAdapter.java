/*
 * Pages FoundFragment's ad image views through the shared image-page base, and sends each page's
 * tap to a HomeAdClickListener bound to its position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

class AdPagerAdapter extends ImagePagesAdapter {

	final FoundFragment fragment;

	AdPagerAdapter(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	List<ImageView> pages() {
		return fragment.adImageViews;
	}

	@Override
	View.OnClickListener clickListener(int position) {
		return new HomeAdClickListener(this, position);
	}

}
