/*
 * Closes the goods-editing screen on click, hiding the soft keyboard first so it is not left open
 * once the activity finishes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class CancelClickListener implements View.OnClickListener {
	final UpdateGoodsActivity activity;

	CancelClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
}
