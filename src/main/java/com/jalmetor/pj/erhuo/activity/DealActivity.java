/*
 * Order confirmation screen. It loads the deal for a shop item, lets the buyer pick a delivery
 * address through ModifyAdressActivity, posts the order, then starts an Alipay payment on a
 * background thread. Seller and shop ids come from the launching Intent. The load and submit
 * requests use the shared Volley queue with tags, and their listeners receive this activity, whose
 * package-visible fields hold values such as price, goodsName and orderId. pay builds the order
 * string from those fields, so they must be set before startPay runs.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Deal;
import com.jalmetor.pj.erhuo.bean.DealBean;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.pay.AlipayOrderBuilder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@SuppressLint("HandlerLeak")
public class DealActivity extends BaseActivity implements View.OnClickListener{
	
	Context context;
	private View backView;
	Deal deal;
	
	private View addressRow, shopRow;	
	TextView nameText, phoneText, addressText, shopNameText,
			goodsTitleText, priceText, totalText;
	private EditText remarkInput;
	private Button payButton;
	ImageView goodsImage;

	/**
	 * The receiver fields start empty and change only through the address screen's result under
	 * request code 1001.
	 */
	String receiverName ="", receiverPhone = "", receiverAddress = "";
	String price = "", goodsName = "";
	private String remark = "", userId = "",
			sellerId = "", shopId = "";
	String orderId = "";

	private AlipayOrderBuilder payHelper;

	private RequestQueue requestQueue;
	private final String dealTag = "GET_DEAL_DATA";
	private final String payTag = "GET_PAY";
	private GsonRequest<DealBean> dealRequest; // 获取交易信息
	private GsonRequest<GetBaseBean> payRequest; // 获取支付信息
	private DealCloseReceiver closeReceiver;
	private ProgDialog progressDialog;
	
	Handler handler = new PayResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new DealCloseListener(this));

		deal = new Deal();
		userId = Utils.getUserId(context);
		/* 从Intent初始化数据 */
		sellerId = this.getIntent().getStringExtra("userId");
		// sellerId and shopId stay fixed for the screen's lifetime and feed the load, the order
		// and the detail link.
		shopId = this.getIntent().getStringExtra("shopId");
		closeReceiver = new DealCloseReceiver(this);

		// Registered here and released in onDestroy; the two calls must stay paired.
		closeReceiver.register();

		initViews();
	}

	
	private void initViews(){
		addressRow = findViewById(R.id.deal_address_zone);
		shopRow = findViewById(R.id.deal_item_goods);
	
		nameText = (TextView) findViewById(R.id.deal_name_tv);
		phoneText = (TextView) findViewById(R.id.deal_phone_tv);
		addressText = (TextView) findViewById(R.id.deal_addr_tv);
		shopNameText = (TextView) findViewById(R.id.deal_item_shop_name_tv);
		goodsTitleText = (TextView) findViewById(R.id.deal_goods_title_tv);
		priceText = (TextView) findViewById(R.id.detail_goods_price_iv);
		totalText = (TextView) findViewById(R.id.deal_total_tv);
		remarkInput = (EditText) findViewById(R.id.deal_remark_et);
	
		payButton = (Button) findViewById(R.id.deal_confirm_btn);

		goodsImage = (ImageView) findViewById(R.id.deal_item_goods_pic_iv);
		
		addressRow.setOnClickListener(this);
		shopRow.setOnClickListener(this);

		payButton.setOnClickListener(this);
		
		requestDeal();
	}
	
	/**
	 * Same single-dialog rule as elsewhere: the message is set only when the dialog is created,
	 * and dismissProgress clears it for the next call.
	 */
	private void showProgress(String text) {
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text + "...");
		}
		progressDialog.show();
	}
	
	private void requestDeal() {
		/* 显示加载动画 */
		showProgress("加载中");
		/* 构建请求 */
		dealRequest = new GsonRequest<DealBean>("http://203.0.113.10/api/index.php/good_buy",
				DealBean.class,
				new DefaultApiParams().userShopParams(userId, shopId),
				new DealResponseListener(this),
				new DealLoadErrorListener(this));
		dealRequest.setTag(dealTag);
		requestQueue.add(dealRequest);
	}
	
	/**
	 * The order carries the receiver fields and the remark captured when the button was pressed,
	 * so an address that was never chosen is sent as empty strings.
	 */
	private void requestPay() {
		/* 显示加载动画 */
		showProgress("加载中");
		/* 构建请求 */
		payRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/good_pay",
				GetBaseBean.class,
				new DefaultApiParams().orderParams(userId, shopId,
						price, receiverName, receiverAddress,
						receiverPhone, orderId, remark),
				new DealSubmitResponseListener(this),
				new DealSubmitErrorListener(this));
		payRequest.setTag(payTag);
		requestQueue.add(payRequest);
	}

	final void startPay() {
		// payHelper must be assigned before pay, which uses it on its first line.
		payHelper = AlipayOrderBuilder.getInstance();
		pay();
	}
	
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/* 接入支付宝 */
	private void pay() {
		// With the empty default orderId, the subject is just the order_pre prefix.
		String subject = getResources().getString(R.string.order_pre) + orderId;
		String info = payHelper.buildOrderInfo(orderId, subject, goodsName,
				price);
		/* 签名 */
		String sign = payHelper.sign(info);

		try {
			// UTF-8 is always available on Java platforms, so the catch is there only because
			// encode declares a checked exception.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Example: info a=1 and signature x+y give a=1&sign="x%2By"& followed by the sign type
		// string.
		final String payInfo = info + "&sign=\"" + sign + "\"&" + payHelper.getSignType();

		AlipayRunnable mTask = new AlipayRunnable(this, payInfo);
		// The payment call runs on a new thread, not on the UI thread.
		new Thread(mTask).start();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1001 is handled, and a cancelled address screen keeps the previous
		// receiver values.
		if (requestCode == 1001) {
			if (resultCode != RESULT_OK) {
				return;
			}
			receiverName = data.getStringExtra("name");
			receiverAddress = data.getStringExtra("address");
			receiverPhone = data.getStringExtra("phone");
			nameText.setText(receiverName);
			addressText.setText(getResources().getString(R.string.order_addr) + receiverAddress);
			phoneText.setText(receiverPhone);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

			case R.id.deal_address_zone : {
				/* 跳转至地址管理 */
				intent = new Intent();
				intent.setClass(context, ModifyAdressActivity.class);
				intent.putExtra("name", receiverName);
				intent.putExtra("address", receiverAddress);
				intent.putExtra("phone", receiverPhone);
				startActivityForResult(intent, 1001);
				break;
			}

			case R.id.deal_item_goods : { // 跳转至详情
				intent = new Intent();
				// The close_receive broadcast goes out first. The detail screen then starts with
				// the same shop id and seller id this screen was opened with.
				intent.setAction("close_receive");
				sendBroadcast(intent);

				intent = new Intent(context,
						GoodsDetailActivity.class)
						.putExtra("shopId", shopId)
						.putExtra("userId", sellerId);
				startActivity(intent);
				break;
			}

			case R.id.deal_confirm_btn : { // 支付
				remark = remarkInput.getEditableText().toString();
				// A logged-out user is sent to LoginActivity with CurrentItem 5, and no order is
				// posted.
				if (!Utils.getIsLogin(context)) {
					intent = new Intent();
					intent.putExtra("CurrentItem", 5);
					intent.setClass(context, LoginActivity.class);
					startActivity(intent);
				} else {	
				// price must be non-null, pass one of the two format checks and be non-empty. For
				// example, "12.5" or "12" posts the order, while an empty price shows the format
				// toast.
				if((price != null)&&(Utils.isFloatCode(price)||Utils.isIntegerCode(price))&&!price.equals("")){
					requestPay();
				}else{
					Utils.showToast(context,"价格格式不正确");	
				}	
				}
				break;
			}
		}
	}
	
	@Override
	public void onDestroy() {
		closeReceiver.unregister();
		super.onDestroy();
	}	
}
