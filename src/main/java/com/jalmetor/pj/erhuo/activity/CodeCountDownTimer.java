/*
 * Runs the countdown on the forgot-password get-code button. Each tick locks the button and shows
 * the seconds left, and finishing restores it and sets codeSendable again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.CountDownTimer;

import com.jalmetor.pj.erhuo.R;

class CodeCountDownTimer extends CountDownTimer {
	final FogetPwdActivity activity;

	public CodeCountDownTimer(FogetPwdActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.btnGetCode.setText("获取验证码");
		activity.btnGetCode.setEnabled(true);
		activity.codeSendable = true;
		activity.btnGetCode.setBackgroundResource(R.anim.square_button_feedback);
		activity.btnGetCode.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Only the first tick that finds the button enabled clears codeSendable, so the phone
		// watcher stops re-enabling it during the countdown.
		if (activity.btnGetCode.isEnabled()) {
			activity.codeSendable = false;
			activity.btnGetCode.setEnabled(false);
		}
		// Integer division truncates, e.g. 59800 ms shows "59".
		activity.btnGetCode.setText((int) (millisUntilFinished / 1000) + "");
	}
}
