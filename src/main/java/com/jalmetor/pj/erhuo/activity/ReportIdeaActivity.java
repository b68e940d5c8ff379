/*
 * Collects free-text feedback and posts it with the current user id to the feedback endpoint.
 * onCreate fetches the user id and shared queue, binds the close and submit listeners, and sets up
 * the focused input with a text watcher, each handed this activity. submitFeedback hides the
 * keyboard, shows a progress dialog and queues a tagged request. Its callbacks also receive this
 * activity and can close the dialog through dismissProgress.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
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
 * 意见反馈界面
 * @activity ReportIdeaActivity
 */
public class ReportIdeaActivity extends Activity {
	private View backButton;
	
	private View submitButton;
	
	EditText feedbackInput;
	
	TextView feedbackHint;
	
	Context context;
	
	private RequestQueue requestQueue;
	
	private final String requestTag = "GET_REPORT";
	
	private GsonRequest<GetBaseBean> editRequest;
	
	private String userId = "";
	
	/**
	 * Posted unchanged by submitFeedback, so an untouched input sends the empty initial value.
	 */
	String feedbackContent="";
	
	private ProgDialog progressDialog;
	
	final void submitFeedback(){
		Utils.hideInput(context);
		showProgress("发送中");
		editRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/feedback",
				GetBaseBean.class, 
				new DefaultApiParams().userContentParams(userId, feedbackContent), 
				new ReportIdeaResponseCallback(this),
				new ReportIdeaErrorCallback(this));
		editRequest.setTag(requestTag);
		// Tagging before queuing lets onDestroy cancel this request by requestTag.
		requestQueue.add(editRequest);
	}
	
	/**
	 * The text is applied only when the dialog is created, so a second call before dismissProgress
	 * keeps the first message.
	 */
	private void showProgress(String text){
		if (progressDialog==null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text+"...");
		}
		progressDialog.show();
	}
	
	/**
	 * Nulls the field after dismissing, so repeated calls do nothing and the next showProgress
	 * builds a new dialog.
	 */
	final void dismissProgress(){
		if (progressDialog!=null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		context = this;
		
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		
		backButton = findViewById(R.id.back_home);
		submitButton = findViewById(R.id.nav_right_btn);
		
		backButton.setOnClickListener(new ReportIdeaCloseClickListener(this));
		submitButton.setOnClickListener(new ReportIdeaSubmitClickListener(this));
		feedbackInput = (EditText) findViewById(R.id.report_text_input);
		feedbackInput.setFocusable(true);
		feedbackInput.setFocusableInTouchMode(true);
		feedbackInput.requestFocus();
		feedbackHint = (TextView) findViewById(R.id.reply_text_view_max_input);
		feedbackInput.addTextChangedListener(new ReportIdeaTextWatcher(this));
	}
	
	@Override
	public void onDestroy() {
		if (requestQueue!=null) {
			// Cancelling by tag stops a pending feedback response from reaching this activity
			// after it is destroyed.
			requestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}
}
