package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ImagePickClickListener implements View.OnClickListener {
	final IdentificationActivity outer;

	ImagePickClickListener(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.context, MultiImageChooserActivity.class);
		// Allows only one image; the result returns with request code 100.
		intent.putExtra("MaxSize", 1);
		outer.startActivityForResult(intent, 100);
		outer.photoPopup.dismiss();
		outer.popupLayout.clearAnimation();
	}

}
