/*
 * Resets a password using the phone number and an SMS code. Each of the four EditTexts gets a
 * watcher built with this activity. updateSubmitState enables the submit button only while phone,
 * code, password and confirmPassword are all non-empty. The get-code button starts a 60 s
 * CodeCountDownTimer and sends a code request. Submit first checks that the two passwords match,
 * then checks the phone and password validity flags, then sends the phone, the code and an MD5
 * digest of the password. Both requests reuse the resetRequest field but carry different tags, so
 * onDestroy cancels both tags and the timer.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.MD5Factory;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

@SuppressLint("DefaultLocale")
public class FogetPwdActivity extends BaseActivity implements View.OnClickListener {
	Context context;
	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> resetRequest;
	/**
	 * The timer is created on the first code request and reused after that. cancelCountdown drops
	 * it, so the next request builds a new one.
	 */
	private CodeCountDownTimer countDownTimer;
	private ProgDialog progressDialog;
	
	private final String requestTag = "FORGET_PSD";
	private final String codeTag = "GET_CODE";
	
	private View backButton;
	ImageView ivClearPhone, ivClearCode, ivClearPassword, ivClearConfirm;
	EditText etPhone, etCode, etPassword, etConfirmPassword;
	Button btnGetCode;
	private Button btnSubmit;
	
	/**
	 * These start as empty strings rather than null, so the length checks in updateSubmitState and
	 * the equals in passwordsMatch work before anything is typed.
	 */
	String phone = "", code = "", password = "", confirmPassword = ""; 
	private String encryptedPassword = "";
	/**
	 * The three validity flags start false, so submitReset refuses to send until they are set to
	 * true.
	 */
	boolean phoneValid, passwordValid, confirmValid, codeSendable = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foget_pwd);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		
		backButton = findViewById(R.id.top_back_button1);
		
		backButton.setOnClickListener(new ForgetPwdBackListener(this));
		
		initViews();
	}
	
	private void initViews() {
		ivClearPhone = (ImageView) findViewById(R.id.clear_forget_phone);
		ivClearCode = (ImageView) findViewById(R.id.clear_forget_code);
		ivClearPassword = (ImageView) findViewById(R.id.clear_forget_pwd);
		ivClearConfirm = (ImageView) findViewById(R.id.clear_forget_confirm_pwd);
		
		etPhone = (EditText) findViewById(R.id.forget_phone);
		etCode = (EditText) findViewById(R.id.forget_code);
		etPassword = (EditText) findViewById(R.id.forget_new_pwd);
		etConfirmPassword = (EditText) findViewById(R.id.forget_confirm_pwd);
		
		btnGetCode = (Button) findViewById(R.id.get_forget_code);
		btnSubmit = (Button) findViewById(R.id.submit_reset_pwd);
		
		btnGetCode.setOnClickListener(this);
		// Both buttons start disabled. updateSubmitState is what later enables the submit button.
		btnGetCode.setEnabled(false);
		
		btnSubmit.setOnClickListener(this);
		btnSubmit.setEnabled(false);
		
		etPhone.addTextChangedListener(new ForgetPwdPhoneWatcher(this));
		etCode.addTextChangedListener(new ForgetPwdCodeWatcher(this));
		etPassword.addTextChangedListener(new ForgetPwdPasswordWatcher(this));
		etConfirmPassword.addTextChangedListener(new ForgetPwdConfirmWatcher(this));
	}
	
	/**
	 * Only the call that creates the dialog sets a message. While the dialog exists, a later call
	 * only shows it again with its old text.
	 */
	private void showProgress(String message) {
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(message + "...");
		}
		progressDialog.show();
	}
	
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_forget_code: // 获取验证码
			btnGetCode.setBackgroundResource(R.anim.btn_code_disabled);
			requestCode();
			break;
			
		case R.id.submit_reset_pwd: // 提交
			// The match check runs before the phone and password checks in submitReset, so a
			// mismatch is reported even when the phone is invalid.
			if (passwordsMatch()) {
				submitReset();
			} else {
				Utils.toast(context, getResources().getString(R.string.hint_password_not_match));
			}
			break;

		default:
			break;
		}
	}
	
	private void submitReset() {
		if (!phoneValid) {
			Utils.toast(context, getResources().getString(R.string.hint_valid_phone));
			return;
		}
		
		if (!passwordValid || !confirmValid) {
			Utils.toast(context, getResources().getString(R.string.hint_valid_password));
			return;
		}
		
		// Only the lower-cased digest string goes into the request parameters; the typed password
		// itself is never sent.
		MD5Factory factory = new MD5Factory(password);
		factory.digestStr();
		encryptedPassword = factory.getResult().toLowerCase();
		
		ApiParams params = new DefaultApiParams();
		
		showProgress("发送中");
		// This replaces any code request held in resetRequest. The earlier one stays queued
		// because it is found by its own tag.
		resetRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/forgetpassword", GetBaseBean.class, 
				params.resetPasswordParams(phone, code, encryptedPassword), 
				new ForgetPwdSubmitListener(this), new ForgetPwdSubmitErrorListener(this));
		resetRequest.setTag(requestTag);
		requestQueue.add(resetRequest);
	}
	
	/**
	 * 获取验证码
	 * */
	private void requestCode() {
		// The timer runs for 60000 ms with 1000 ms ticks, which is 60 ticks. It is started before
		// the request is sent, so it runs even if the request fails.
		if (countDownTimer == null) {
			countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		}
		countDownTimer.start();
		
		ApiParams params = new DefaultApiParams();
		
		showProgress("发送中");
		resetRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/getrecode", GetBaseBean.class, 
				params.telTypeParams(phone, "2"), 
				new VerifyCodeResponseListener(this), new VerifyCodeErrorListener(this));
		// A separate tag lets onDestroy cancel a pending code request independently of a pending
		// reset request.
		resetRequest.setTag(codeTag);
		requestQueue.add(resetRequest);
	}
	
	private void cancelCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
	
	/**
	 * This checks only that each field is non-empty. Format checks are left to the validity flags
	 * tested in submitReset.
	 */
	final void updateSubmitState() {
		if (phone.length() > 0 && code.length() > 0 && password.length() > 0 && confirmPassword.length() > 0) {
			btnSubmit.setEnabled(true);
			btnSubmit.setBackgroundResource(R.drawable.btn_rounded_default_blue);
		} else {
			btnSubmit.setEnabled(false);
			btnSubmit.setBackgroundResource(R.drawable.btn_rounded_default_gray);
		}
	}
	
	private boolean passwordsMatch() {
		// Exact, case-sensitive comparison. Two empty strings match, but the submit button stays
		// disabled while they are empty.
		return password.equals(confirmPassword);
	}

	@Override
	public void onDestroy() {
		// The timer is cancelled before super.onDestroy so that no further ticks arrive for this
		// screen.
		cancelCountdown();
		if (requestQueue != null) {
			requestQueue.cancelAll(requestTag);
			requestQueue.cancelAll(codeTag);
		}
		super.onDestroy();
	}
}
