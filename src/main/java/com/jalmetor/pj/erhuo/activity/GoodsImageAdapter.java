/*
 * Pages GoodsDetailActivity's banner images through the shared image-page base. Tapping a page
 * creates an ImagePreviewClickListener for that page's position.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

class GoodsImageAdapter extends ImagePagesAdapter {

	final GoodsDetailActivity activity;

	GoodsImageAdapter(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	List<ImageView> pages() {
		return activity.bannerImages;
	}

	@Override
	View.OnClickListener clickListener(int position) {
		return new ImagePreviewClickListener(this, position);
	}

}
