/*
 * Runs the first registration step: phone number, SMS code and password. onCreate gets the shared
 * request queue, registers a finish receiver and calls initViews. initViews attaches text watchers
 * that keep the phone, code and password fields and the validity flags current, and they drive
 * updateNextButtonState. Get Code starts a 60-second countdown and sends a GET_CODE request. Next
 * checks the validity flags and, when all pass, sends a NEXT verification request. Both requests
 * share the request field and are told apart only by tag. onDestroy stops the timer, unregisters
 * the receiver and cancels both tags.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class RegisterActivity extends Activity implements View.OnClickListener {
	Context context;
	
	ImageView phoneClearView;
	ImageView codeClearView;
	ImageView passwordClearView;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	private Button nextButton;
	Button getCodeButton;
	private TextView agreementView;
	private View backView;
	
	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> request;
	private ProgDialog progDialog;
	private RegisterCountDownTimer countDownTimer;
	private RegisterFinishReceiver finishReceiver;
	
	/**
	 * These start as empty strings, not null, so updateNextButtonState can call length() before
	 * anything is typed.
	 */
	String phone = "";
	String code = "";
	String password = "";
	/**
	 * Starts true, so until it changes the Next button depends only on the three text fields being
	 * non-empty.
	 */
	private boolean termsAccepted = true;
	
	/**
	 * The validity flags are separate from the non-empty checks. Next can be enabled while a flag
	 * is still false, and the click handler then shows a toast instead of sending.
	 */
	boolean canSendCode = true;
	boolean phoneValid;
	boolean codeValid;
	boolean passwordValid;
	private final String getCodeTag = "GET_CODE";
	private final String nextTag = "NEXT";
	
	/**
	 * Both buttons start disabled. Their state changes only through the watchers attached below
	 * and updateNextButtonState.
	 */
	private void initViews() {
		phoneClearView = (ImageView)findViewById(R.id.register_phone_clear);
		phoneEdit = (EditText)findViewById(R.id.register_phone);
		codeClearView = (ImageView)findViewById(R.id.register_code_clear);
		passwordClearView = (ImageView)findViewById(R.id.register_psd_clear);
		phoneEdit = (EditText)findViewById(R.id.register_phone);
		codeEdit = (EditText)findViewById(R.id.register_code);
		passwordEdit = (EditText)findViewById(R.id.register_psd);
		nextButton = (Button)findViewById(R.id.register_next);
        getCodeButton = (Button)findViewById(R.id.register_get_code);
        agreementView = (TextView)findViewById(R.id.register_agreement);
        
        nextButton.setOnClickListener(RegisterActivity.this);
        getCodeButton.setOnClickListener(RegisterActivity.this);
        agreementView.setOnClickListener(RegisterActivity.this);
        nextButton.setEnabled(false);
        getCodeButton.setEnabled(false);
        phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(
				RegisterActivity.this));
        codeEdit.addTextChangedListener(new RegisterCodeWatcher(
				RegisterActivity.this));
        passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(
				RegisterActivity.this));
	}
	
	private void showProgressDialog(String msg) {
    	if(progDialog == null) {
    		progDialog = ProgDialog.createDialog(this);
    		progDialog.setMessage(msg + "...");
    	}
    	progDialog.show();
    }
	
	/**
	 * The enabled state and the background resource always change together. Any non-empty text
	 * counts here; format rules are enforced by the flags at click time.
	 */
	final void updateNextButtonState() {
        if (phone.length() > 0 && code.length() > 0
				&& password.length() > 0 && termsAccepted) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.anim.btn_submit_enabled);
        } else {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.anim.btn_submit_disabled);
        }
    }
	
	/**
	 * An existing timer is reused. Otherwise one is built for 60000 ms with 1000 ms ticks, which
	 * gives 60 ticks. It is started before the request is queued, so the countdown runs even if
	 * sending fails.
	 */
	private void requestCode() {
		if(countDownTimer == null) {
			countDownTimer = new RegisterCountDownTimer(RegisterActivity.this,
					60 * 1000, 1000);
		}
		countDownTimer.start();
		// The second argument to telTypeParams is the same "1" passed to verifyCodeParams in
		// verifyCode.
		ApiParams params = new DefaultApiParams();
    	showProgressDialog("发送中");
		request = new GsonRequest<GetBaseBean>(
				"http://203.0.113.10/api/index.php/getrecode", GetBaseBean.class,
				params.telTypeParams(phone, "1"),
				new RegisterCodeResponseListener(
				RegisterActivity.this), 
				new RegisterCodeErrorListener(
				RegisterActivity.this));
		request.setTag(getCodeTag);
		requestQueue.add(request);
    }
	
	/**
	 * Sends the phone and code for checking. The outcome goes to the Next listeners, not to the
	 * code listeners.
	 */
	private void verifyCode() {
		ApiParams params = new DefaultApiParams();
    	showProgressDialog("发送中");
		request = new GsonRequest<GetBaseBean>(
				"http://203.0.113.10/api/index.php/verifycode", GetBaseBean.class,
				params.verifyCodeParams(phone, code, "1"),
				new RegisterNextResponseListener(
				RegisterActivity.this), 
				new RegisterNextErrorListener(
				RegisterActivity.this));
		request.setTag(nextTag);
		requestQueue.add(request);
	}
	
	/**
	 * Nulling the field after cancel makes the next requestCode build a fresh timer instead of
	 * reusing a cancelled one.
	 */
	private void cancelCountDown() {
		if(countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	final void dismissProgressDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override public void onClick(View v) {
		switch(v.getId()) {
		// The disabled background is set before the request is sent; the button's enabled state is
		// not touched here.
		case R.id.register_get_code:
			getCodeButton.setBackgroundResource(R.anim.btn_code_disabled);
			// Hides the soft keyboard through Utils using the activity context.
			Utils.hideInput(context);
			requestCode();
			break;
		// WebViewActivity receives the page to load in the "url" extra and the header text in
		// "title".
		case R.id.register_agreement: {
			Intent intent = new Intent();
			intent.putExtra("url",
					"http://203.0.113.10/api/index.php/service_info?type=1");
			intent.putExtra("title", 
					getResources().getString(
							R.string.user_agreement));
			intent.setClass(context, 
					WebViewActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.register_next:
			// Checks run in a fixed order and only the first failure is reported. For example, a
			// valid phone with an invalid code shows input_right_code, and no request is sent.
			if(!phoneValid) {
				Utils.toast(context,
						getResources().getString(R.string.input_phone_num));
			} else if(!codeValid) {
				Utils.toast(context,
						getResources().getString(R.string.input_right_code));
			} else if(!passwordValid) {
				Utils.toast(context,
						getResources().getString(R.string.input_6_18_psd));
			} else if(!termsAccepted){
				Utils.toast(context,
						getResources().getString(R.string.read_user_agreement));
			} else {
				verifyCode();
			}
			break;
		}
	}
	
	/**
	 * context must be set before initViews, because the click handlers use it for toasts and
	 * intents.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		finishReceiver = new RegisterFinishReceiver(
				RegisterActivity.this);
    	// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
    	// the activity.
    	finishReceiver.register();
        backView = findViewById(R.id.topbar_back);
        backView.setOnClickListener(
                new RegisterBackClickListener(RegisterActivity.this));
        initViews();
	}
	
	@Override public void onDestroy() {
		// The timer is cancelled first so it cannot tick into a destroyed activity. Both tags are
		// cancelled because either request may still be pending.
		cancelCountDown();
		if(finishReceiver != null) {
			finishReceiver.unregister();
		}
        if (requestQueue != null) {
        	requestQueue.cancelAll(getCodeTag);
        	requestQueue.cancelAll(nextTag);
        }
		super.onDestroy();
	}
	
}
