/*
 * Opens the multi-image picker for the goods form, then closes the photo popup.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ChooseImageClickListener implements View.OnClickListener {
	final UpdateGoodsActivity activity;

	ChooseImageClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context,
				MultiImageChooserActivity.class);
		// MaxSize is the room left under a cap of six images: with 2 URLs already held, the picker
		// may add 4.
		intent.putExtra("MaxSize", 6 - UpdateGoodsActivity.imageUrls.size());
		// Request code 100 tags this picker's result when it comes back to the activity.
		activity.startActivityForResult(intent, 100);
		activity.popupWindow.dismiss();
		activity.popupView.clearAnimation();
	}
}
