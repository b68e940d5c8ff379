/*
 * Collects report text about the shop whose id arrives in the intent extra "shopId" and posts it
 * with the current user id to the report endpoint. onCreate loads the shared request queue and
 * user id, binds the close and submit listeners, then focuses the input and attaches a text
 * watcher, each constructed with this activity. submitReport hides the keyboard, shows a progress
 * dialog and queues a tagged request whose response and error callbacks also get this activity.
 * dismissProgress is package-private, so those same-package classes can close the dialog.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

/**
 * 举报店铺界面
 * @activity ReportActivity
 */
public class ReportActivity extends Activity {
	private View backButton;
	
	private View submitButton;
	
	EditText reportInput;
	
	Context context;
	
	TextView reportHint;
	
	/**
	 * Sent unchanged by submitReport. Only the initializer assigns it in this class, so an
	 * untouched input posts an empty string.
	 */
	String reportContent="";
	
	private RequestQueue requestQueue;
	
	private final String requestTag = "GET_REPORT";
	
	private GsonRequest<GetBaseBean> reportRequest;
	
	private String userId = "";
	
	private String shopId = "";
	
	/**
	 * Null whenever no dialog is showing. Because dismissProgress resets it, each showProgress
	 * after a dismissal builds a dialog with its own text.
	 */
	private ProgDialog progressDialog;
	
	/**
	 * 初始化输入框
	 */
	private void initInput(){
		reportInput = (EditText) findViewById(R.id.report_text_input);
		reportInput.setFocusable(true);
		reportInput.setFocusableInTouchMode(true);
		reportInput.requestFocus();
		reportHint = (TextView) findViewById(R.id.reply_text_view_max_input);
		reportInput.addTextChangedListener(new ReportTextWatcher(this));
	}
	
	private void showProgress(String text){
		if (progressDialog==null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text+"...");
		}
		progressDialog.show();
	}

	/**
	 * 举报店铺
	 */
	final void submitReport(){
		Utils.hideInput(context);
		showProgress("发送中");
		reportRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/good_report",
				GetBaseBean.class, 
				new DefaultApiParams().goodReportParams(userId, shopId, reportContent), 
				new ReportResponseCallback(this),
				new ReportErrorCallback(this));
		reportRequest.setTag(requestTag);
		// The request is added without a null check, so onCreate must have set requestQueue before
		// any submit click.
		requestQueue.add(reportRequest);
	}
	
	final void dismissProgress(){
		if (progressDialog!=null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		
		context = this;
		
		requestQueue = RequestQueueHolder.getQueue();
		
		userId = Utils.getUserId(context);
		
		Intent intent = getIntent();
		shopId = intent.getStringExtra("shopId");
		
		backButton = findViewById(R.id.back_home);
		submitButton = findViewById(R.id.nav_right_btn);
		
		backButton.setOnClickListener(new ReportCloseClickListener(this));
		submitButton.setOnClickListener(new ReportSubmitClickListener(this));
		
		initInput();
	}
	
	@Override
	public void onDestroy() {
		if (requestQueue!=null) {
			// Dropping the tagged request means Volley never calls the report callbacks on the
			// destroyed activity.
			requestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}
}
