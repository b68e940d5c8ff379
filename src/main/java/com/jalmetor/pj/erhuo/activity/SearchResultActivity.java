/*
 * Shows the goods matching a search keyword as a paged pull-down list. onCreate reads the keyword
 * from the intent extra "key", builds the list with its adapter, requests the first page and then
 * turns on auto fetch. onRefresh and onMore reuse loadGoods with a reset or advanced page counter.
 * The response and error listeners receive this activity and fill its package-private goods list
 * and adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.bean.Goods;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 * @activity SearchResultActivity
 */
public class SearchResultActivity extends BaseActivity implements PullDownView.OnPullDownListener{
	private View backButton;
	
	PullDownView pullDownView;

	private ListView lv;
	
	Context context;
	
	SearchResultGoodsAdapter adapter;
	
	DisplayMetrics metrics;
	
	private RequestQueue requestQueue;
	
	private final String requestTag = "GET_GOODS";
	
	private GsonRequest<GoodBean> request;
	
	private String userId = "";
	
	private String keyword = "";
	
	List<Goods> goods;
	
	int page = 0;
	
	/**
	 * 加载商品列表
	 */
	private void loadGoods(){
		// The pre-increment gives page 1 on the first load and after onRefresh's reset to 0, then
		// 2, 3 and so on for each onMore.
		++page;
		// Only the keyword, page and user id vary between calls; the other searchParams arguments
		// are fixed strings.
		request = new GsonRequest<GoodBean>("http://203.0.113.10/api/index.php/goods_list",
				GoodBean.class, 
				new DefaultApiParams().searchParams("0", keyword, "", "", "1", String.valueOf(page), userId), 
				new SearchResultResponseListener(this),
				new SearchResultErrorListener(this));
		request.setTag(requestTag);
		requestQueue.add(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		userId = Utils.getUserId(context);
		Intent intent = getIntent();
		// getStringExtra returns null when "key" is absent, and that null then reaches
		// searchParams in place of the empty default.
		keyword = intent.getStringExtra("key");
		
		backButton = findViewById(R.id.back_home);
		backButton.setOnClickListener(new SearchResultBackListener(this));
		
		goods = new ArrayList<Goods>();
		
		adapter = new SearchResultGoodsAdapter(this);
		
		pullDownView = (PullDownView) findViewById(R.id.search_pull_down_view);
		pullDownView.setOnPullDownListener(this);
		
		lv = pullDownView.getListView();
		lv.setSelector(R.color.Transparent);
		lv.setDivider(getResources().getDrawable(R.color.Transparent));
		lv.setDividerHeight(0);
		lv.setVerticalScrollBarEnabled(false);
		
		pullDownView.addhead();
		// The adapter is attached before the first request is queued, so a response can fill it
		// directly when Volley delivers it on the main thread.
		lv.setAdapter(adapter);
		
		loadGoods();
		
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		
		lv.setOnItemClickListener(new ShopItemClickListener(this));
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	@Override
	public void onMore() {
		loadGoods();
	}

	@Override
	public void onRefresh() {
		page = 0;
		loadGoods();
	}
	
	@Override
	public void onDestroy() {
		if (requestQueue!=null) {
			// Drops any pending page request so its listener is not called on the destroyed
			// activity.
			requestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}
}
