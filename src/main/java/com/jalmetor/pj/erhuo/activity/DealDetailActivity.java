/*
 * Shows the details of one order. onCreate reads the order id and type from the launching intent
 * and the user id from Utils, then initViews binds the views and calls loadDealDetail.
 * loadDealDetail opens a progress dialog and queues a Volley GsonRequest for a DealDetailBean. The
 * reply goes to DealDetailResponseListener and a failure goes to DealDetailErrorListener; both are
 * built with this activity, and dismissProgress is package-visible while showProgress is private.
 * The request carries requestTag, so onDestroy can cancel it if it is still pending.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.DealDetail;
import com.jalmetor.pj.erhuo.bean.DealDetailBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class DealDetailActivity extends BaseActivity {
	Context context;
	private RequestQueue requestQueue;
	private ProgDialog progressDialog;
	private String orderId, userId;
	
	/**
	 * The request is tagged with this value, and onDestroy cancels by the same value; the two must
	 * stay equal or the cancel matches nothing.
	 */
	private final String requestTag = "GET_DEAL_DATA";
	private GsonRequest<DealDetailBean> dealRequest;
	
	private View backButton, contactView;
	DealDetail dealDetail;
	
	TextView tvReceiver, tvPhone, tvAddress, tvDetail, tvOriginalPrice, tvDealPrice, tvOrderNumber, tvOrderTime, 
	tvSchool, tvRemark, tvStatus;
	ImageView ivPhoto;
	
	String receiverName, receiverAddress, receiverPhone, shopId;
	
	private String dealType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		context = this;
		
		requestQueue = RequestQueueHolder.getQueue();
		
		// A missing extra yields null here, and the value is passed unchanged into the request
		// parameters.
		orderId = getIntent().getStringExtra("orderId");
		dealType = getIntent().getStringExtra("type");
		
		backButton = findViewById(R.id.top_back_button1);
		
		backButton.setOnClickListener(new DealDetailBackListener(this));
		
		// This must run before initViews, because initViews ends in loadDealDetail, which puts
		// userId into the request.
		userId = Utils.getUserId(context);
		
		initViews();
	}
	
	/**
	 * The first call creates the dialog and adds "..." to the message. A later call, made while
	 * the dialog still exists, sets the message without the suffix. For example,
	 * showProgress("加载中") on a fresh screen shows "加载中...", and a second call before
	 * dismissProgress shows "加载中".
	 */
	private void showProgress(String message) {
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(context);
			progressDialog.setMessage(message + "...");
		} else {
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}
	
	/**
	 * Clearing the field means the next showProgress builds a new dialog. When no dialog exists,
	 * this does nothing.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	private void initViews() {
		dealDetail = new DealDetail();
		contactView = findViewById(R.id.goods_detail_contact_layout);

		// Each field is bound to the id given here, not to an id matching its name (tvPhone uses
		// order_divide_line3). The layout decides what each field actually shows, so change both
		// sides together.
		tvReceiver = (TextView) findViewById(R.id.order_goods_name_title);

		tvPhone = (TextView) findViewById(R.id.order_divide_line3);

		tvAddress = (TextView) findViewById(R.id.order_goods_price);

		tvDetail = (TextView) findViewById(R.id.order_goods_time);

		tvOriginalPrice = (TextView) findViewById(R.id.order_contact_name);

		tvDealPrice = (TextView) findViewById(R.id.order_contact_address);

		tvOrderNumber = (TextView) findViewById(R.id.order_goods_category);

		tvOrderTime = (TextView) findViewById(R.id.order_goods_num);

		tvStatus = (TextView) findViewById(R.id.order_status);

		tvSchool = (TextView) findViewById(R.id.order_remarks);

		tvRemark = (TextView) findViewById(R.id.order_goods_total_price);

		ivPhoto = (ImageView) findViewById(R.id.order_goods_pic);
		
		contactView.setOnClickListener(new GoodsDetailClickListener(this));
		
		// The request starts only after every view above is bound, so its reply can be shown in
		// them.
		loadDealDetail();
	}
	
	private void loadDealDetail() {
		showProgress("加载中");
		Class<DealDetailBean> cls = DealDetailBean.class; 
		ApiParams params = new DefaultApiParams();
		dealRequest = new GsonRequest<DealDetailBean>("http://203.0.113.10/api/index.php/order_info", cls, 
				params.orderTypeParams(userId, orderId, dealType), 
				new DealDetailResponseListener(this), new DealDetailErrorListener(this));
		dealRequest.setTag(requestTag);
		requestQueue.add(dealRequest);
	}

	@Override
	public void onDestroy() {
		// Cancelling by tag drops only this screen's pending request; other users of the shared
		// queue keep theirs.
		if (requestQueue != null) {
			requestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}
}
