/*
 * Lets the user write a reply and post it to the comment endpoint for the shop and user ids passed
 * in the starting intent. onCreate reads those ids, hands this activity to the back and submit
 * click listeners, and focuses the input with a text watcher attached. sendReply posts userId,
 * shopId, replyContent and targetUserId through a tagged Volley request whose callbacks also
 * receive this activity. onDestroy cancels that tag so no pending reply outlives the screen.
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
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

/**
 * 回复页面
 * @activity ReplyActivity
 */
public class ReplyActivity extends Activity {
	private View backButton;
	
	private View submitButton;
	
	EditText replyInput;
	
	Context context;
	
	TextView replyHint;
	
	/**
	 * Package-private and sent unchanged by sendReply. Nothing in this class assigns it after the
	 * empty initializer.
	 */
	String replyContent="";
	
	private RequestQueue volleyRequestQueue;
	
	private final String requestTag = "GET_REPLY";
	
	private GsonRequest<GetBaseBean> getReplyRequest;
	
	private String userId = "";
	
	private String shopId = "";
	
	private String targetUserId = "";
	
	private ProgDialog progressDialog;
	
	/**
	 * 初始化
	 */
	private void initEditor(){
		replyInput = (EditText) findViewById(R.id.reply_input);
		replyHint = (TextView) findViewById(R.id.reply_text_view_max_input);
		//edittext聚焦
		replyInput.setFocusable(true);
		replyInput.setFocusableInTouchMode(true);
		replyInput.requestFocus();
		replyInput.addTextChangedListener(new ReplyTextWatcher(this));
	}
	
	/**
	 * The message is set only when a dialog is built, so a call while one exists keeps its old
	 * text. dismissProgress clears the field, so the next call builds a fresh dialog; for example,
	 * "发送中" shows as "发送中...".
	 */
	private void showProgress(String text){
		if (progressDialog==null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text+"...");
		}
		progressDialog.show();
	}

	/**
	 * 发送回复
	 */
	final void sendReply(){
		Utils.hideInput(context);
		ApiParams api = new DefaultApiParams();
		showProgress("发送中");
		getReplyRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/comment",
				GetBaseBean.class, 
				api.replyParams(userId, shopId, replyContent, targetUserId), 
				new ReplyCommentCallback(this), 
				new ReplyErrorCallback(this)
				);
		// The tag must be set before the request is queued so that onDestroy's
		// cancelAll(requestTag) can find it.
		getReplyRequest.setTag(requestTag);
		volleyRequestQueue.add(getReplyRequest);
	}
	
	final void dismissProgress(){
		if (progressDialog!=null) {
			progressDialog.dismiss();
			// Nulling the field makes a second call do nothing and lets showProgress create a new
			// dialog with new text.
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reply);
		context = this;
		volleyRequestQueue = RequestQueueHolder.getQueue();
		userId = Utils.getUserId(context);
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, which replaces the empty default
		// that sendReply would otherwise send.
		shopId = intent.getStringExtra("shopId");
		targetUserId = intent.getStringExtra("userId");
		
		backButton = findViewById(R.id.back_home);
		backButton.setOnClickListener(new ReplyCancelClickListener(this));
		submitButton = findViewById(R.id.nav_right_btn);
		submitButton.setOnClickListener(new ReplySubmitClickListener(this));
		
		initEditor();
	}
	
	@Override
	public void onDestroy() {
		if (volleyRequestQueue!=null) {
			// Cancelling by tag stops Volley from delivering a pending reply's response to this
			// activity after it is destroyed.
			volleyRequestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}
}
