/*
 * Removes one image from the goods form by dropping the same position from both static URL lists,
 * then redraws the image strip.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener{

	final UpdateGoodsActivity activity;
	private final int position;

	DeleteImageClickListener(UpdateGoodsActivity activity, int position) {
		this.activity = activity;
		// position is fixed when the listener is built, so it must still match the index in both
		// lists at click time.
		this.position = position;
		
	}
	@Override
	public void onClick(View v) {
		if (UpdateGoodsActivity.imageUrls != null && UpdateGoodsActivity.imageUrls.size() > 0) {
			UpdateGoodsActivity.imageUrls.remove(position);
		}
		if (UpdateGoodsActivity.thumbUrls != null && UpdateGoodsActivity.thumbUrls.size() > 0) {
			UpdateGoodsActivity.thumbUrls.remove(position);
		}
		activity.refreshImages();
		// Once the last image is gone, the scroll strip is hidden.
		if (UpdateGoodsActivity.imageUrls == null || UpdateGoodsActivity.imageUrls.size() == 0) {
			activity.imageScroll.setVisibility(View.GONE);
		}
	}

}
