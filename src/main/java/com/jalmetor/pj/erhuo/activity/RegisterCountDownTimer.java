/*
 * Runs the wait between verification-code sends on the registration screen. Each tick shows the
 * remaining whole seconds on the get-code button. When it finishes it restores the button's label,
 * background and clickability and sets canSendCode again, which the phone watcher checks before it
 * touches the button.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.CountDownTimer;

import com.jalmetor.pj.erhuo.R;

class RegisterCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = owner;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setEnabled(true);
        activity.canSendCode = true;
        activity.getCodeButton.setBackgroundResource(R.anim.btn_code_enabled);
        activity.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only the first tick changes state here, clearing canSendCode and disabling the button.
        if (activity.getCodeButton.isEnabled()) {
            activity.canSendCode = false;
            activity.getCodeButton.setEnabled(false);
        }
        // Integer division truncates, so 59500 ms remaining shows "59".
        activity.getCodeButton.setText((int) (millisUntilFinished / 1000) + "");

    }

}
