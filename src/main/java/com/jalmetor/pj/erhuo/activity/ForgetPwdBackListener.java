/*
 * Hides the soft keyboard and then finishes the forgot-password screen, so the keyboard does not
 * stay open after it closes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ForgetPwdBackListener implements View.OnClickListener {
	final FogetPwdActivity activity;

	ForgetPwdBackListener(FogetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}
}
