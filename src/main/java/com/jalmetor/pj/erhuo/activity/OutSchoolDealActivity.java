/*
 * Form for creating an off-campus deal: the user picks a school and time, fills in item name,
 * phone and description, then submits. onCreate gets the user id and shared queue, sets the title
 * from the intent and wires the back and confirm-title views. Then initViews binds the inputs and
 * at once queues a detail request for this user with argument "3". Watchers and click listeners
 * are handed this activity and act on its package-visible fields, which submitDeal sends instead
 * of reading the views. onDestroy cancels requests under both tags.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.PersonDealBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

/**
 * 创建校外交易
 */
public class OutSchoolDealActivity extends BaseActivity{
	Context context;
	private View backView;
	private View confirmView;
	private TextView titleView;
	private Button submitButton;
	
	private View schoolView;
	TextView schoolNameView;
	EditText nameInput;
	EditText descriptionInput;
	EditText phoneInput;
	TextView timeView;
	
	private String userId;
	
	//网络访问相关
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<PersonDealBean> personRequest;//请求
	private GsonRequest<GetBaseBean> submitRequest;
	private ProgDialog progDialog;//进度条
	private final String personTag = "GET_PERSON";
	private final String baseTag = "GET_BASE";
	
	//其它变量
	String schoolName="";//选中的学校
	String schoolId="";//选中的学校ID
	String itemName = "";//宝贝名
	String contactPhone = "";//手机号
	String dealTime = "";//交易时间
	String itemDescription = "";//宝贝简介
	String webUrl = "";
	
	
	private void initViews() {		
		schoolView = findViewById(R.id.school);
		schoolNameView = (TextView)findViewById(R.id.school_name);
		nameInput = (EditText)findViewById(R.id.name);
		phoneInput = (EditText)findViewById(R.id.phone);
		timeView = (TextView)findViewById(R.id.time);
		descriptionInput = (EditText)findViewById(R.id.price);
		submitButton = (Button)findViewById(R.id.confirm);
		
		schoolNameView.addTextChangedListener(new OutSchoolSchoolNameWatcher(this));
		nameInput.addTextChangedListener(new OutSchoolNameWatcher(this));
		phoneInput.addTextChangedListener(new OutSchoolPhoneWatcher(this));
		descriptionInput.addTextChangedListener(new OutSchoolDescriptionWatcher(this));
		submitButton.setOnClickListener(new DealActionButtonClickListener(this));
		schoolView.setOnClickListener(new DealSchoolChoiceClickListener(this));
		
		//加载交易内容
		loadPersonDetail();
	}
	
	//显示进度条
	private void showProgress(String text) {
		// Created lazily from context, which onCreate sets before initViews. The text is fixed
		// when the dialog is built, and dismissProgress clears the instance so the next call picks
		// up new text.
		if(progDialog==null){
			progDialog=ProgDialog.createDialog(context);
			progDialog.setMessage(text+"...");
		}
		progDialog.show();
	}
	
	private void loadPersonDetail(){
		ApiParams params = new DefaultApiParams();
		showProgress("加载中");
		personRequest = new GsonRequest<PersonDealBean>(
				"http://203.0.113.10/api/index.php/found_detail",
				PersonDealBean.class,
				params.foundDetailParams(userId, "3"),
				new OutSchoolInfoResponseListener(this),
				new DealRequestErrorListener(this));
		personRequest.setTag(personTag);
		requestQueue.add(personRequest);
	}
	
	final void submitDeal(){
		ApiParams params = new DefaultApiParams();
		// If a dialog from the load is still showing, it is reused and keeps its old message
		// instead of "发送中".
		showProgress("发送中");
		submitRequest = new GsonRequest<GetBaseBean>(
				"http://203.0.113.10/api/index.php/other_transaction_sub",
				GetBaseBean.class,
				params.secondHandParams(userId, "3", schoolId, itemName, contactPhone, itemDescription, dealTime),
				new DealPublishResponseListener(this),
				new OutSchoolPublishErrorListener(this));
		submitRequest.setTag(baseTag);
		requestQueue.add(submitRequest);
	}
	
	//关闭进度条
	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than request code 10001 with RESULT_OK is ignored. A matching result
		// supplies school, schoolId and time from the returned extras.
		if(requestCode == 10001 && resultCode == RESULT_OK){
			//返回学校信息并且确认
			schoolName = data.getStringExtra("school");
			schoolId = data.getStringExtra("schoolId");
			dealTime = data.getStringExtra("time");
			timeView.setText(dealTime);
			// The name view is updated only for a non-empty name, so an empty result keeps the old
			// label. Setting it triggers OutSchoolSchoolNameWatcher, which listens on that view.
			if(!schoolName.equals("")){
				schoolNameView.setText(schoolName);
			}
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_out_school);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		backView = findViewById(R.id.back);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		confirmView = findViewById(R.id.confirm_title);
		
		//返回按钮监听
		backView.setOnClickListener(new DealBackClickListener(this));
		
		//确认按钮监听
		confirmView.setOnClickListener(new DealWebViewClickListener(this));		
		
		//控件初始化
		initViews();
	}

	@Override
	public void onDestroy(){
		if (requestQueue != null) {
			// Cancels both the pending load and any submission so their callbacks do not run after
			// the activity is destroyed.
			requestQueue.cancelAll(baseTag);
			requestQueue.cancelAll(personTag);
		}
		super.onDestroy();
	}

}
