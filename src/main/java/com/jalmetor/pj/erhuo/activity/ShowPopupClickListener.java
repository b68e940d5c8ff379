/*
 * Shows the photo popup at the bottom of the screen, anchored to the activity's anchorView, with
 * the anim_window_in animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class ShowPopupClickListener implements View.OnClickListener {
	final UpdateGoodsActivity activity;

	ShowPopupClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The soft keyboard is hidden before the popup appears.
		Utils.hideInput(activity.context);
		Animation animation = AnimationUtils.loadAnimation(activity.context,
				R.anim.anim_window_in);
		// The animation runs on popupView, the same view the dismiss listeners later clear.
		activity.popupView.startAnimation(animation);
		activity.popupWindow.showAtLocation(activity.anchorView, Gravity.BOTTOM, 0, 0);
	}
}
