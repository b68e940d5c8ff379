/*
 * Form for posting a second-hand deal: the user picks a school and time, enters an item name,
 * phone and description, and submits. onCreate gets the user id and shared queue and wires the
 * back and confirm-title listeners. Then initViews binds the fields and at once queues a detail
 * request for this user with the fixed argument "5". Text watchers and button listeners receive
 * this activity and work on its package-visible fields. submitDeal sends schoolId, itemName,
 * contactPhone, itemDescription and dealTime from those fields, not from the views. onDestroy
 * cancels both request tags.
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

public class OldNewActivity extends BaseActivity{
	Context context;
	private View backView;
	private View confirmView;
	private TextView titleView;
	private Button submitButton;//提交按钮
	
	private View schoolView;//选择学校按钮
	TextView schoolNameView;//学校名输出
	EditText nameInput;//宝贝名
	EditText descriptionInput;//描述
	EditText phoneInput;//电话
	TextView timeView;//取货时间
	
	private String userId;//用户id
	
	//网络访问相关
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<PersonDealBean> personRequest;//请求
	private GsonRequest<GetBaseBean> submitRequest;
	private ProgDialog progDialog;//进度条
	private final String personTag = "GET_PERSON";
	private final String baseTag = "GET_BASE";
	
	//选中的学校信息与领取时间等信息
	String schoolName="";
	String schoolId="";
	String itemName = "";
	String contactPhone = "";
	String dealTime = "";
	String itemDescription = "";
	String webUrl = "";
	
	
	//初始化控件
	private void initViews() {		
		//初始化控件实例
		schoolView = findViewById(R.id.school);
		schoolNameView = (TextView)findViewById(R.id.school_name);
		nameInput = (EditText)findViewById(R.id.name);
		phoneInput = (EditText)findViewById(R.id.phone);
		timeView = (TextView)findViewById(R.id.time);
		descriptionInput = (EditText)findViewById(R.id.price);
		submitButton = (Button)findViewById(R.id.confirm);
		
		//监听
		schoolNameView.addTextChangedListener(new OldNewSchoolNameWatcher(this));
		nameInput.addTextChangedListener(new OldNewNameWatcher(this));
		phoneInput.addTextChangedListener(new OldNewPhoneWatcher(this));
		descriptionInput.addTextChangedListener(new OldNewDescriptionWatcher(this));
		submitButton.setOnClickListener(new OldNewButtonListener(this));
		schoolView.setOnClickListener(new OldNewSchoolListener(this));
		
		//生成已有的交易记录
		loadPersonDetail();
	}
	
	//显示进度条
	private void showProgress(String text) {
		// This uses context, which onCreate assigns before initViews runs. The message text only
		// applies when a new dialog is created, so a dialog still showing keeps its old text.
		if(progDialog==null){
			progDialog= ProgDialog.createDialog(context);
			progDialog.setMessage(text+"...");
		}
		progDialog.show();
	}
	
	//加载交易条目
	private void loadPersonDetail(){
		ApiParams params = new DefaultApiParams();
		showProgress("加载中");
		personRequest = new GsonRequest<PersonDealBean>(
				"http://203.0.113.10/api/index.php/found_detail",
				PersonDealBean.class,
				params.foundDetailParams(userId,"5"),
				new OldNewDealCallback(this),
				new OldNewErrorListener(this));
		personRequest.setTag(personTag);
		requestQueue.add(personRequest);
	}
	
	//提交认领数据
	final void submitDeal(){
		ApiParams params = new DefaultApiParams();
		showProgress("发送中");
		submitRequest = new GsonRequest<GetBaseBean>(
				"http://203.0.113.10/api/index.php/other_transaction_sub",
				GetBaseBean.class,
				params.secondHandParams(userId, "5", schoolId, itemName, contactPhone, itemDescription, dealTime),
				new OldNewPublishCallback(this),
				new OldNewPublishErrorListener(this));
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
		// Only results returned under request code 10001 with RESULT_OK are used; any other result
		// leaves the form unchanged.
		if(requestCode == 10001 && resultCode == RESULT_OK){//返回学校信息并且确认
			schoolName = data.getStringExtra("school");
			schoolId = data.getStringExtra("schoolId");
			dealTime = data.getStringExtra("time");
			timeView.setText(dealTime);
			//显示专区学校
			if(!schoolName.equals("")){
				schoolNameView.setText(schoolName);
			}
		}
	}

	
	//主方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_new);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		backView = findViewById(R.id.back);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		confirmView = findViewById(R.id.confirm_title);
		
		//返回按钮监听
		backView.setOnClickListener(new OldNewBackListener(this));
		
		//确认按钮监听
		confirmView.setOnClickListener(new OldNewWebListener(this));
		
		//初始化变量
		initViews();
	}

	@Override
	public void onDestroy(){
		if (requestQueue != null) {
			// Both tags are cancelled, so neither the detail load nor a submission in flight
			// reaches this activity after it is gone.
			requestQueue.cancelAll(baseTag);
			requestQueue.cancelAll(personTag);
		}
		super.onDestroy();
	}

}
