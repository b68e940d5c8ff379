/*
 * Lets the user fill in a second-hand transaction form with school, contact name, phone, time and
 * description; it preloads existing details for the user and then submits the form. onCreate sets
 * the context, user id and queue, titles the screen from the intent extra "title" and binds the
 * navigation listeners before initView runs. initView attaches text watchers and click listeners,
 * each given this activity, and then loadDetail queues the detail request. School and time come
 * back through onActivityResult, and submitTransaction posts the fields as they stand. Two tags
 * keep the detail load apart from the submission so that onDestroy cancels both.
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

public class SecondHandActivity extends BaseActivity{
	private View backButton;
	
	private View confirmButton;
	
	private TextView titleView;
	
	private View schoolRow;
	
	TextView schoolView;
	
	EditText nameInput;
	
	EditText phoneInput;
	
	TextView timeView;
	
	EditText descriptionInput;
	
	private Button publishButton;
	
	Context context;
	
	String school = "";
	
	/**
	 * Set only by onActivityResult in this class, like time, so until a result arrives
	 * submitTransaction sends empty strings for both.
	 */
	String schoolId = "";
	
	String contact = "";
	
	String contactPhone = "";
	
	String time = "";
	
	String itemDescription = "";
	
	String webUrl = "";
	
	private String userId;
	
	private final String personTag = "GET_PERSON";
	
	private RequestQueue requestQueue;
	
	private final String baseTag = "GET_BASE";
	
	private GsonRequest<PersonDealBean> detailRequest;
	
	private GsonRequest<GetBaseBean> submitRequest;
	
	private ProgDialog progressDialog;
	
	private void initView(){
		schoolRow = findViewById(R.id.second_school);
		schoolView = (TextView) findViewById(R.id.second_school_info);
		nameInput = (EditText) findViewById(R.id.second_title_info);
		phoneInput = (EditText) findViewById(R.id.second_price_info);
		timeView = (TextView) findViewById(R.id.second_time_info);
		descriptionInput = (EditText) findViewById(R.id.second_describe_info);
		publishButton = (Button) findViewById(R.id.second_btn_transaction);
		
		nameInput.addTextChangedListener(new SecondHandNameWatcher(this));
		phoneInput.addTextChangedListener(new SecondHandPhoneWatcher(this));
		descriptionInput.addTextChangedListener(new SecondHandDescriptionWatcher(this));
		publishButton.setOnClickListener(new SecondHandSubmitClickListener(this));
		
		schoolRow.setOnClickListener(new ChooseSchoolClickListener(this));
		
		// Called last so every view and listener is bound before the detail request is queued.
		loadDetail();
	}

	private void showProgress(String text){
		if (progressDialog==null) {
			// Builds the dialog with context, so onCreate must set context before initView
			// triggers the first call.
			progressDialog = ProgDialog.createDialog(context);
			progressDialog.setMessage(text+"...");
		}
		progressDialog.show();
	}
	
	private void loadDetail(){
		ApiParams api = new DefaultApiParams();
		// The dialog reads "加载中...". If submitTransaction runs before this dialog is dismissed,
		// the same dialog is shown again with that text.
		showProgress("加载中");
		detailRequest = new GsonRequest<PersonDealBean>("http://203.0.113.10/api/index.php/found_detail",
				PersonDealBean.class, 
				api.userTypeParams(userId, "4"), 
				new SecondHandInfoResponseListener(this),new SecondHandInfoErrorListener(this));
		detailRequest.setTag(personTag);
		requestQueue.add(detailRequest);
	}
	
	final void submitTransaction(){
		ApiParams api = new DefaultApiParams();
		showProgress("发送中");
		submitRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/other_transaction_sub",
				GetBaseBean.class, 
				api.secondHandParams(userId, "4", schoolId, contact, contactPhone, itemDescription, time), 
				new PublishResponseListener(this),new PublishErrorListener(this));
		submitRequest.setTag(baseTag);
		requestQueue.add(submitRequest);
	}
	
	final void dismissProgress(){
		if (progressDialog!=null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 10001 that come back with RESULT_OK update the form; all
		// others are ignored.
		if (requestCode == 10001) {
			if (resultCode == RESULT_OK) {
				school = data.getStringExtra("school");
				schoolId = data.getStringExtra("schoolId");
				time = data.getStringExtra("time");
				// Time is shown in every case, but the school label changes only for a non-empty
				// name. An empty school therefore keeps the previous label even though schoolId is
				// still replaced.
				timeView.setText(time);
				if (!school.equals("")) {
					schoolView.setText(school);
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_hand);
		
		context = this;
		// userId and requestQueue must be set before initView, because loadDetail uses both
		// immediately.
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		
		backButton = findViewById(R.id.back_home);
		titleView = (TextView) findViewById(R.id.nav_title);
		confirmButton = findViewById(R.id.nav_right_btn);
		
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		titleView.setText(title);
		
		backButton.setOnClickListener(new SecondHandBackListener(this));
		confirmButton.setOnClickListener(new OpenWebPageClickListener(this));
		initView();
	}
	
	@Override
	public void onDestroy() {
		if (requestQueue!=null) {
			// Cancels the submission and detail requests so that neither listener runs after
			// destruction.
			requestQueue.cancelAll(baseTag);
			requestQueue.cancelAll(personTag);
		}
		super.onDestroy();
	}
}
