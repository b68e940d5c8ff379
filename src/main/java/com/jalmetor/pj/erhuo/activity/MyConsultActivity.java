/*
 * Shows the user's topic comments as a paged list with pull-to-refresh and loading more at the
 * end. requestConsults asks for the next page under consultTag and passes the reply to
 * MyConsultCallback, with failures going to MyConsultErrorListener. onDestroy cancels that tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.TopicComment;
import com.jalmetor.pj.erhuo.bean.TopicCommentBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class MyConsultActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {

	private View backButton;
	PullDownView pullDownView;
	private ListView listView;
	List<TopicComment> comments;
	MyConsultAdapter consultAdapter;

	Context context;
	private String userId;

	private RequestQueue requestQueue;

	private GsonRequest<TopicCommentBean> consultRequest;

	private void initView() {
		comments = new ArrayList<TopicComment>();
		pullDownView = (PullDownView) findViewById(R.id.my_consult_listview);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setSelector(R.color.white);
		listView.setDivider(getResources().getDrawable(R.color.white));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		// This listener is replaced at the end of initView, because a ListView holds only one
		// item-click listener.
		listView.setOnItemClickListener(this);
		consultAdapter = new MyConsultAdapter(this);
		pullDownView.addhead();
		// The first request goes out before the adapter is attached. Its reply comes back later
		// through MyConsultCallback.
		requestConsults();
		listView.setAdapter(consultAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();

		// Row taps go to MyConsultItemClickListener, so the activity's own empty onItemClick is
		// not called from this list.
		listView.setOnItemClickListener(new MyConsultItemClickListener(this));
	}

	int page = 0;

	private void requestConsults() {
		// Incremented before sending, so the first call and each refresh ask for page 1, and each
		// onMore asks for the following page.
		page++;
		consultRequest = new GsonRequest<TopicCommentBean>(
				"http://203.0.113.10/api/index.php/my_topic_comment",
				TopicCommentBean.class,
				new DefaultApiParams().myTopicCommentParams(userId, page + ""),
				new MyConsultCallback(this), new MyConsultErrorListener(this));
		consultRequest.setTag(consultTag);
		requestQueue.add(consultRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_consult);
		context = this;
		userId = Utils.getUserId(this);
		requestQueue = RequestQueueHolder.getQueue();
		backButton = findViewById(R.id.back_layout);
		backButton.setOnClickListener(new MyConsultBackListener(this));
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes requestConsults ask for page 1 again.
		page = 0;
		requestConsults();
	}

	@Override
	public void onMore() {
		requestConsults();
	}

	@Override
	public void onDestroy() {
		// Destroying cancels pending comment requests so their responses are not delivered to a
		// destroyed screen.
		if (requestQueue != null) {
			requestQueue.cancelAll(consultTag);
		}
		super.onDestroy();
	}

	private final String consultTag = "GET_CONSULT";
}
