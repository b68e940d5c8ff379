/*
 * Receives the register_receive broadcast for a LoginActivity, copies the phone and password it
 * carries into that activity's fields and inputs, marks both as valid and starts a login. register
 * must run before any broadcast can arrive, and unregister undoes it, so the two calls have to be
 * paired over the activity's lifetime.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 注册成功后接收手机号和密码并自动登录的接收器
 */
class LoginRegisterReceiver extends BroadcastReceiver {
	final LoginActivity activity;
	LoginRegisterReceiver(LoginActivity activity) {
		this.activity = activity;
	}

	public void register() {
		IntentFilter filter = new IntentFilter("register_receive");
		// Only a sender holding the app's signature permission (this app) reaches it.
		this.activity.registerReceiver(this, filter,
				this.activity.getPackageName() + ".permission.REGISTER_RECEIVE", null);
	}

	public void unregister() {
		this.activity.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;

		// 注册成功，执行登录操作
		this.activity.phone = intent.getStringExtra("phone");
		this.activity.password = intent.getStringExtra("psd");

		this.activity.phoneInput.setText(this.activity.phone);
		this.activity.passwordInput.setText(this.activity.password);
		this.activity.phoneValid = true;
		this.activity.passwordValid = true;

		// autoLogin is set before doLogin runs, so the login call already sees it.
		this.activity.autoLogin = true;

		this.activity.doLogin();
	}
}
