/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and loading more at the
 * end. requestGoods asks for the next page under goodsTag and passes the reply to MyGoodsCallback.
 * A long press goes to CollectLongClickListener. requestCollect sends a request for one shop id
 * under collectTag while a progress dialog is shown. onDestroy cancels both tags.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.CollectBean;
import com.jalmetor.pj.erhuo.bean.MyGoods;
import com.jalmetor.pj.erhuo.bean.MyGoodsBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {

	PullDownView pullDownView;
	private ListView listView;
	/**
	 * Backing list for the rows. Its index is the list position minus one because of the pull-down
	 * header.
	 */
	List<MyGoods> goods;
	MyCollectAdapter goodsAdapter;

	Context context;
	private View backButton;
	private String userId;

	private RequestQueue requestQueue;
	private GsonRequest<MyGoodsBean> goodsRequest;
	private GsonRequest<CollectBean> collectRequest;

	private void initView() {
		goods = new ArrayList<MyGoods>();
		pullDownView = (PullDownView) findViewById(R.id.my_collect_listview);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setSelector(R.color.white);
		listView.setDivider(getResources().getDrawable(R.color.white));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		goodsAdapter = new MyCollectAdapter(this);
		pullDownView.addhead();
		// The first page is requested before the adapter is attached. The reply arrives later
		// through MyGoodsCallback.
		requestGoods();
		listView.setAdapter(goodsAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new CollectLongClickListener(this));
	}

	/**
	 * Shows the progress dialog, then sends the user id, the shop id and the literal "2" to
	 * good_collect. The row position goes to CancelCollectCallback and failures go to
	 * MyCollectDialogErrorListener.
	 */
	void requestCollect(final int position, String shopId) {
		showProgress("加载中");
		collectRequest = new GsonRequest<CollectBean>(
				"http://203.0.113.10/api/index.php/good_collect",
				CollectBean.class, new DefaultApiParams()
				.shopTypeParams(userId, shopId, "2"),
				new CancelCollectCallback(this, position),
				new MyCollectDialogErrorListener(this));
		collectRequest.setTag(collectTag);
		requestQueue.add(collectRequest);
	}

	/**
	 * 显示进度对话框
	 * 
	 * @param msg消息对象
	 */
	private void showProgress(String msg) {
		// An existing dialog is reused as it is, so its message stays the one set on creation
		// until dismissProgress clears the field.
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(msg + "...");
		}
		progressDialog.show();
	}

	int page = 0;

	private void requestGoods() {
		// Incremented before sending, so the first request asks for page 1. A failed or refused
		// request steps it back.
		page++;
		goodsRequest = new GsonRequest<MyGoodsBean>(
				"http://203.0.113.10/api/index.php/my_collect",
				MyGoodsBean.class, new DefaultApiParams()
				.myCollectParams(userId, page + ""),
				new MyGoodsCallback(this), new MyCollectErrorListener(this));
		goodsRequest.setTag(goodsTag);
		requestQueue.add(goodsRequest);
	}

	private ProgDialog progressDialog;

	/**
	 * Clearing the field lets the next showProgress build a new dialog with its own message.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_goods);
		context = this;
		userId = Utils.getUserId(this);
		requestQueue = RequestQueueHolder.getQueue();
		backButton = findViewById(R.id.back_layout);
		backButton.setOnClickListener(new MyCollectBackListener(this));
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position 0 is the pull-down header
		intent.putExtra("shopId", goods.get(position - 1).getShop_id());
		intent.setClass(context, GoodsDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes requestGoods ask for page 1 again. onMore leaves page as it is and
		// asks for the next page.
		page = 0;
		requestGoods();
	}

	@Override
	public void onMore() {
		requestGoods();
	}

	@Override
	public void onDestroy() {
		// Closing the screen drops pending list and uncollect responses, so their callbacks do not
		// run on a destroyed activity.
		if (requestQueue != null) {
			requestQueue.cancelAll(goodsTag);
			requestQueue.cancelAll(collectTag);
		}
		super.onDestroy();
	}

	JalmetorDialog dialog = null;

	private final String goodsTag = "GET_GOODS";
	private final String collectTag = "GET_COLLECT";
}
