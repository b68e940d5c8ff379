/*
 * Opens ReleaseActivity's bottom popup. It hides the keyboard, starts the slide-in animation on
 * the popup layout, and then shows the window.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class ReleasePopupOpenListener implements View.OnClickListener {

	final ReleaseActivity activity;

	ReleasePopupOpenListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.popupLayout.startAnimation(AnimationUtils.loadAnimation(
				activity.context, R.anim.activity_translate_in));
		// typeRowLabel only supplies the window token here, and Gravity.BOTTOM with zero offsets
		// anchors the popup to the bottom of the screen.
		activity.popupWindow.showAtLocation(activity.typeRowLabel,
				Gravity.BOTTOM, 0, 0);
	}
}
