/*
 * Shows the user's points history as a paged pull-down list, with a header view holding the usable
 * points. onCreate gets the queue and user id, then initView builds the list and fires the first
 * page request. PullDownView calls back into onRefresh and onMore, which reset or advance the page
 * counter before requesting again. The response and error callbacks receive this activity and work
 * on its package-private score, details, adapter and pointsView fields.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Score;
import com.jalmetor.pj.erhuo.bean.ScoreBean;
import com.jalmetor.pj.erhuo.bean.ScoreDetail;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分界面
 * @activity ScoreActivity
 */
public class ScoreActivity extends BaseActivity implements PullDownView.OnPullDownListener{
	private View backButton;
	
	PullDownView pullDownView;

	private ListView lv;
	
	private View headerView;
	
	ScoreListAdapter adapter;
	
	TextView pointsView;
	
	private RequestQueue requestQueue;
	
	private final String requestTag = "GET_SCORE_SHOP";
	
	private GsonRequest<ScoreBean> pointsRequest;
	
	Score score;
	
	List<ScoreDetail> details;
	
	Context context;
	
	/**
	 * Incremented before each request, so it holds the last page asked for. The first load and
	 * every refresh request page 1, and each onMore asks for the next page, for example 1, then 2,
	 * then 3.
	 */
	int page = 0;
	
	String totalText = "";
	
	private String userId;
	
	private void initView(){
		score = new Score();
		details = new ArrayList<ScoreDetail>();
		
		headerView = LayoutInflater.from(context).inflate(R.layout.score_header_layout, null);
		pointsView = (TextView) headerView.findViewById(R.id.usable_score);
		
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.setOnPullDownListener(this);
		
		lv = pullDownView.getListView();
		lv.setSelector(R.color.Transparent);
		lv.setDivider(getResources().getDrawable(R.color.Transparent));
		lv.setDividerHeight(0);
		lv.setVerticalScrollBarEnabled(false);
		
		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		lv.addHeaderView(headerView);
		
		pullDownView.addhead();
		
		adapter = new ScoreListAdapter(this);
		
		// The request is queued before the adapter is attached. Volley delivers results on the
		// main thread after onCreate returns, so the adapter is in place by the time a response
		// arrives.
		loadScores();
		
		lv.setAdapter(adapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
	}
	
	private void loadScores(){
		++page;
		pointsRequest = new GsonRequest<ScoreBean>("http://203.0.113.10/api/index.php/my_points",
				ScoreBean.class, 
				new DefaultApiParams().myPointsParams(userId, String.valueOf(page)), 
				new ScoreResponseCallback(this),
				new ScoreErrorCallback(this));
		pointsRequest.setTag(requestTag);
		requestQueue.add(pointsRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		// The queue and the user id must both be set before initView, because its loadScores call
		// uses them immediately.
		userId = Utils.getUserId(context);
		backButton = findViewById(R.id.back_home);
		backButton.setOnClickListener(new ScoreCloseClickListener(this));
		
		initView();
	}

	@Override
	public void onMore() {
		loadScores();
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes loadScores request page 1 again.
		page = 0;
		loadScores();
	}
}
