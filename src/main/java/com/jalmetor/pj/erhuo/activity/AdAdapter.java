/*
 * Supplies HandNightActivity's ad image views as pager pages, and sends each page's tap to an
 * AdClickListener made for that page's position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

class AdAdapter extends ImagePagesAdapter {

	final HandNightActivity activity;

	AdAdapter(HandNightActivity activity) {
		this.activity = activity;
	}

	@Override
	List<ImageView> pages() {
		return activity.adImageViews;
	}

	@Override
	View.OnClickListener clickListener(int position) {
		return new AdClickListener(this, position);
	}

}
