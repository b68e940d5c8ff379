/*
 * Cancel button of MultiImageChooserActivity: finishes without setting a result or sending the
 * update broadcast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MultiImageCancelListener implements View.OnClickListener {
	final MultiImageChooserActivity activity;
	MultiImageCancelListener(MultiImageChooserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
