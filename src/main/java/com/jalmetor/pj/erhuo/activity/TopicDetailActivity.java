/*
 * Lists the posts of one topic, page by page. onCreate takes topicId from the intent, sets up the
 * pull-down list with a non-selectable header and loads the first page. Every loadTopics call
 * increments pageNumber first, so onMore asks for the next page, while onRefresh and a successful
 * return for request code 10005 reset the count to 0 and fetch page 1 again. The show and hide
 * animations for the button over the list and the list's touch listener are separate classes that
 * receive this activity. onDestroy cancels pending topic requests by tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.TopicInfo;
import com.jalmetor.pj.erhuo.bean.TopicInfoBean;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class TopicDetailActivity extends BaseActivity implements OnPullDownListener {

	Context context;

	private View backView;

	PullDownView pullDownView;
	List<TopicInfo> topics;
	TopicListAdapter topicAdapter;

	String topicId = "";
	String searchKey = "";

	/**
	 * These flags and states are not read in this class. They are package-private, so the touch
	 * and animation listener objects built with this activity can reach them.
	 */
	boolean touchReleased = true;
	boolean dragging = false;
	boolean slideBackPending = false;
	int slideInState = 0;
	/**
	 * Holds the last page requested. 0 means none yet, because loadTopics increments before it
	 * builds a request.
	 */
	int pageNumber = 0;

	int slideOutState = 0;

	private ListView listView;
	private View headerView;
	TextView headerText;
	ImageView topButton;

	Animation showAnim;
	Animation hideAnim;

	private final String topicTag = "GET_TOPIC";

	private RequestQueue requestQueue;
	private GsonRequest<TopicInfoBean> topicRequest;

	private void initViews() {

		headerView = LayoutInflater.from(context).inflate(R.layout.item_header_topic_detail, null);
		headerText = (TextView) headerView.findViewById(R.id.topic_detail_header_title);
		topics = new ArrayList<TopicInfo>();
		pullDownView = (PullDownView) findViewById(R.id.topic_list);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setSelector(R.color.all_trans);
		listView.setDivider(getResources().getDrawable(R.color.all_trans));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);

		topicAdapter = new TopicListAdapter(this);
		// Added as not selectable, with no data object, and before setAdapter. As a result, list
		// positions include this header row.
		listView.addHeaderView(headerView, null, false);
		pullDownView.addhead();
		listView.setAdapter(topicAdapter);
		// With auto-fetch on and the footer shown, reaching the bottom can trigger onMore. onMore
		// loads the next page.
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();

		showAnim = AnimationUtils.loadAnimation(context, R.anim.fab_show_anim);
		showAnim.setAnimationListener(new TopicPanelShowAnimationListener(TopicDetailActivity.this));

		hideAnim = AnimationUtils.loadAnimation(context, R.anim.fab_hide_anim);
		hideAnim.setAnimationListener(new TopicPanelHideAnimationListener(TopicDetailActivity.this));

		listView.setOnTouchListener(new TopicPanelTouchListener(TopicDetailActivity.this));
	}

	/**
	 * The increment comes first: from 0 the request sends "1", and each onMore after that sends
	 * "2", "3" and so on.
	 */
	private void loadTopics() {
		pageNumber++;
		ApiParams param = new DefaultApiParams();
		topicRequest = new GsonRequest<TopicInfoBean>("http://203.0.113.10/api/index.php/topic_info",
				TopicInfoBean.class, param.topicPageParams(topicId, pageNumber + ""), new TopicInfoResponseListener(
						TopicDetailActivity.this), new TopicInfoErrorListener(TopicDetailActivity.this));
		topicRequest.setTag(topicTag);
		requestQueue.add(topicRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10005 is handled, and only with RESULT_OK. In that case the list
		// restarts from page 1. Other codes and results are ignored.
		switch (requestCode) {
		case 10005:
			if (resultCode == RESULT_OK) {
				pageNumber = 0;
				loadTopics();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_detail);

		context = this;

		topicId = getIntent().getStringExtra("topicId");
		requestQueue = RequestQueueHolder.getQueue();
		backView = findViewById(R.id.center_first);
		backView.setOnClickListener(new TopicDetailCloseClickListener(TopicDetailActivity.this));

		topButton = (ImageView) findViewById(R.id.topic_detail_focus_button);
		topButton.setOnClickListener(new TopicReplyClickListener(TopicDetailActivity.this));

		// initViews must run before loadTopics, so that the list and the adapter exist before the
		// first request is queued.
		initViews();
		loadTopics();
	}

	@Override
	public void onMore() {
		loadTopics();
	}

	@Override
	public void onRefresh() {
		pageNumber = 0;
		// A pull-down refresh goes back to page 1. The next onMore then continues from page 2.
		loadTopics();
	}

	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			requestQueue.cancelAll(topicTag);
		}
		super.onDestroy();
	}
}
