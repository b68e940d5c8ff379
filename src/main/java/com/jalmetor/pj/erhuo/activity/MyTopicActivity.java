/*
 * Lists the topics the current user has posted, with pull-down refresh and page-by-page loading as
 * the list scrolls. Each loadTopics call raises pageNo and queues one request tagged topicTag.
 * TopicResponseListener and TopicErrorListener receive this activity to update the list. onDestroy
 * cancels any request still carrying that tag.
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
import com.jalmetor.pj.erhuo.bean.Topic;
import com.jalmetor.pj.erhuo.bean.TopicBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity extends BaseActivity implements OnItemClickListener,OnPullDownListener{
	private View backView;
	List<Topic> topics;
	MyTopicAdapter topicAdapter;
	Context context;
	PullDownView pullDownView;
	private ListView listView;
	private String userId;
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<TopicBean> topicRequest;//请求
	
	/**
	 * Last page requested. It starts at 0, so the first request is for page 1.
	 */
	int pageNo = 0;//当前页

	private final String topicTag = "GET_TOPIC";
	
	//初始化变量
	private void initViews() {
		topics = new ArrayList<Topic>();
		pullDownView = (PullDownView)findViewById(R.id.pulldownview_my_topic);
		pullDownView.setOnPullDownListener(this);
		listView  = pullDownView.getListView();	
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(this);
		topicAdapter = new MyTopicAdapter(this);

		pullDownView.addhead();
		// The request is queued before the adapter is attached. The response arrives later on the
		// main thread, so the adapter is in place by then.
		loadTopics();
		listView.setAdapter(topicAdapter);
		// With auto fetch on and the footer shown, reaching the end of the list triggers onMore.
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		listView.setOnItemClickListener(new TopicItemClickListener(this));
	}
	
	//获取帖子列表
	private void loadTopics() {
		// Raised before use. onRefresh resets it to 0, so a refresh asks for page 1, while onMore
		// continues from the last page, for example asking for 3 after pages 1 and 2.
		pageNo++;
		ApiParams params = new DefaultApiParams();
		
		topicRequest = new GsonRequest<TopicBean>(
				"http://203.0.113.10/api/index.php/my_topic",
				TopicBean.class,
				params.myTopicParams(userId ,pageNo+""),
				new TopicResponseListener(this),
				new TopicErrorListener(this));
		topicRequest.setTag(topicTag);
		requestQueue.add(topicRequest);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_topic);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
				
		//返回监听
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new MyTopicBackListener(this));

		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("topicId", topics.get(position-1).getTopic_id());
		intent.setClass(context, TopicDetailActivity.class);
		startActivity(intent);
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		pageNo = 0;
		loadTopics();	
	}

	//上拉加载
	@Override
	public void onMore() {
		loadTopics();	
	}

	@Override
	public void onDestroy(){
		if (requestQueue != null) {
			// Cancelling by tag stops a pending response from being delivered to this finished
			// activity.
			requestQueue.cancelAll(topicTag);
		}
		super.onDestroy();
	}

}
