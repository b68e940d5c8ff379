/*
 * Lists the goods the user has published, page by page, and lets them open or delete an item.
 * loadGoods raises pageNo before each request, so refresh (which zeroes it) and scroll-to-end
 * (which keeps it) share one path. GoodsResponseListener and GoodsErrorListener receive this
 * activity to work on goods. A long click goes to MyReleaseLongClickListener, and deleteGoods
 * hands the row position to the delete callback. A MyReleaseUpdateReceiver is registered in
 * onCreate after the first load is queued and unregistered in onDestroy, before the list requests
 * are cancelled.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.MyGoods;
import com.jalmetor.pj.erhuo.bean.MyGoodsBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity implements OnItemClickListener,OnPullDownListener{
	private View backView;
	List<MyGoods> goods;
	MyGoodsAdapter goodsAdapter;
	Context context;
	PullDownView pullDownView;
	private ListView listView;
	private String userId;
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<MyGoodsBean> goodsRequest;//请求
	private GsonRequest<GetBaseBean> deleteRequest;//请求
	private ProgDialog progDialog;//进度条
	private MyReleaseUpdateReceiver updateReceiver;
	
	/**
	 * Number of the last page requested. It is 0 before any load, so the first loadGoods asks for
	 * page 1.
	 */
	int pageNo = 0;//当前页
	JalmetorDialog confirmDialog = null;

	private final String goodsTag = "GET_GOODS";
	private final String deleteTag = "GET_BASE";
	
	//初始化变量
	private void initViews() {
		goods = new ArrayList<MyGoods>();
		pullDownView = (PullDownView)findViewById(R.id.pulldownview_my_release);
		listView  = pullDownView.getListView();	
		pullDownView.setOnPullDownListener(this);
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		goodsAdapter = new MyGoodsAdapter(this);

		pullDownView.addhead();
		loadGoods();
		listView.setAdapter(goodsAdapter);
		// Automatic fetch-more is on here, so reaching the end of the list calls onMore and loads
		// the following page.
		pullDownView.enableAutoFetchMore(true, 1);
		
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new MyReleaseLongClickListener(this));
	}
	
	//删除商品
	void deleteGoods(int position,String shopId){
		// The position travels with the request to DeleteResponseListener, so the callback knows
		// which row the shop id belongs to.
		ApiParams params = new DefaultApiParams();
		showProgress("加载中");
		deleteRequest = new GsonRequest<GetBaseBean>(
				"http://203.0.113.10/api/index.php/my_good_delete",
				GetBaseBean.class,
				params.myGoodDeleteParams(userId, shopId),
				new DeleteResponseListener(this, position),
				new DeleteErrorListener(this));
		deleteRequest.setTag(deleteTag);
		requestQueue.add(deleteRequest);
	}
	
	//显示进度条
	private void showProgress(String text) {
		if(progDialog==null){
			progDialog=ProgDialog.createDialog(this);
			progDialog.setMessage(text+"...");
		}
		progDialog.show();
	}

	//获取商品列表
	final void loadGoods() {
		// This runs before the request is built. After onRefresh sets 0, the request asks for page
		// 1, and each later onMore asks for 2, 3 and so on.
		pageNo++;
		ApiParams params = new DefaultApiParams();
		
		goodsRequest = new GsonRequest<MyGoodsBean>(
				"http://203.0.113.10/api/index.php/my_good",
				MyGoodsBean.class,
				params.myGoodParams(userId, pageNo+""),
				new GoodsResponseListener(this),
				new GoodsErrorListener(this));
		goodsRequest.setTag(goodsTag);
		requestQueue.add(goodsRequest);
	}
	
	//关闭进度条
	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_release);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();

		//返回监听
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new MyReleaseBackListener(this));
		
		initViews();

		//注册更新接收器
		updateReceiver = new MyReleaseUpdateReceiver(this);
		updateReceiver.register();
	}
	
	@Override
	public void onDestroy(){
		// The null check covers an onCreate that stopped before the receiver was created.
		if(updateReceiver!=null){
			updateReceiver.unregister();
		}
		if (requestQueue != null) {
			requestQueue.cancelAll(goodsTag);
		}
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of indices in goods, so position 1 reads goods.get(0). An
		// item whose sold flag equals "1" opens GoodsDetailActivity; any other value opens
		// UpdateGoodsActivity. Both are given the item's shopId.
		if(goods.get(position-1).getSold().equals("1")){
			Intent intent = new Intent();
			intent.putExtra("shopId", goods.get(position-1).getShop_id());
			intent.setClass(context, GoodsDetailActivity.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.putExtra("shopId", goods.get(position-1).getShop_id());
			intent.setClass(context, UpdateGoodsActivity.class);
			startActivity(intent);
		}
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		pageNo = 0;
		loadGoods();	
	}

	//上拉加载
	@Override
	public void onMore() {
		loadGoods();
	}

}
