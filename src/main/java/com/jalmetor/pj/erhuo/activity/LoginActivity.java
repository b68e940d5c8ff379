/*
 * Logs a user in by phone number and password. Clicking login first runs validateInput, which
 * resets and recomputes two validity flags and shows a toast for each problem, then doLogin, which
 * only when both flags hold hashes the password with MD5 and posts phone, hash and the stored
 * token. The answer goes to LoginResponseListener or LoginErrorListener, each holding this
 * activity. A receiver is registered in onCreate and unregistered in onDestroy, and pending login
 * requests are cancelled by tag when the screen goes away.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.RegisterBean;
import com.jalmetor.pj.erhuo.common.MD5Factory;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private View backButton;
	Context context;
	private RequestQueue requestQueue;
	private GsonRequest<RegisterBean> loginRequest;
	private TextView forgotPasswordView;
	private TextView registerView;
	private ProgDialog progDialog;
	EditText phoneInput;
	EditText passwordInput;
	private Button loginButton;
	/**
	 * Both flags are reset by every validateInput call, so an earlier success never carries over
	 * to a later click.
	 */
	boolean phoneValid = false;
	boolean passwordValid = false;
	/**
	 * Read by validateInput and doLogin but never assigned in this class.
	 */
	String phone = "";
	String password = "";
	private String md5Password = "";
	private String token = "";
	boolean autoLogin = false;
	private LoginRegisterReceiver registerDoneReceiver;
	private final String loginTag = "LOGIN";

	private void initViews() {
		// 手机
		phoneInput = (EditText) findViewById(R.id.et_phone);
		phoneInput.addTextChangedListener(new PhoneWatcher(this));
		// 密码
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		passwordInput.addTextChangedListener(new PasswordWatcher(this));
		loginButton = (Button) findViewById(R.id.btn_login);
		forgotPasswordView = (TextView) findViewById(R.id.tv_foget_pwd);
		registerView = (TextView) findViewById(R.id.tv_register);
		backButton = findViewById(R.id.btn_back);
		loginButton.setOnClickListener(this);
		forgotPasswordView.setOnClickListener(this);
		registerView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void showProgress(String message) {
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(message + "...");
		}
		progDialog.show();
	}

	private void validateInput() {
		phoneValid = false;
		passwordValid = false;
		// Both checks always run, so an empty phone and a bad password give two toasts in one
		// click.
		if (phone == null || phone.length() == 0) {
			Utils.toast(context, getResources().getString(R.string.hint_phone));
		} else {
			phoneValid = true;
		}

		if (password == null || password.length() == 0) {
			Utils.toast(context,
					getResources().getString(R.string.register_pwd_tip_1));
		} else {
			// Lengths 6 to 18 inclusive pass, e.g. 5 characters is rejected and 18 accepted.
			if (password.length() < 6 || password.length() > 18) {
				Utils.toast(context,
						getResources().getString(R.string.register_pwd_tip_4));
			} else {
				passwordValid = true;
			}
		}
	}

	@SuppressLint("DefaultLocale")
	final void doLogin() {
		if (phoneValid && passwordValid) {
			MD5Factory md5 = new MD5Factory(password);
			md5.digestStr();
			// Lowercased so the hash sent always has one letter case, whatever case getResult
			// returns.
			md5Password = md5.getResult().toLowerCase();
			ApiParams params = new DefaultApiParams();
			String url = "http://203.0.113.1/api/index.php/login";
			// The dialog is shown before the request is queued, so it is already up when any
			// listener runs.
			showProgress("发送中");
			loginRequest = new GsonRequest<RegisterBean>(url,
					RegisterBean.class,
					params.loginParams(phone, md5Password, token),
					new LoginResponseListener(this),
					new LoginErrorListener(this));
			loginRequest.setTag(loginTag);
			requestQueue.add(loginRequest);
		}
	}

	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Validation must come first, since doLogin only acts on the flags it sets.
			validateInput();
			doLogin();
			break;
		case R.id.tv_foget_pwd:
			startActivity(new Intent(context, FogetPwdActivity.class));
			break;
		case R.id.tv_register:
			startActivity(new Intent(context, RegisterActivity.class));
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		context = this;
		// The token is read once at creation and sent with every login attempt from this screen.
		token = Utils.getToken(context);
		requestQueue = RequestQueueHolder.getQueue();
		registerDoneReceiver = new LoginRegisterReceiver(this);
		registerDoneReceiver.register();
		initViews();
	}

	@Override
	public void onDestroy() {
		// Unregistering here pairs with the register call in onCreate, so the receiver does not
		// outlive the activity.
		if (registerDoneReceiver != null) {
			registerDoneReceiver.unregister();
		}
		if (requestQueue != null) {
			requestQueue.cancelAll(loginTag);
		}
		super.onDestroy();
	}
}
