/*
 * Shows a paged list of consultation articles and opens the chosen one in a web view. onCreate
 * sets the title from the launching intent's "title" extra. Then initViews finds the list, and
 * initList styles it, queues the first page and attaches the adapter; this order matters because
 * initList uses the views that initViews looks up. loadConsultations raises pageNo before each
 * request, and NewsConsultationCallback and NewsErrorListener receive this activity to update
 * consultations.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Consultation;
import com.jalmetor.pj.erhuo.bean.ConsultationBean;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements OnItemClickListener,OnPullDownListener{
	private View backView;
	private TextView titleView;
	List<Consultation> consultations;
	NewsAdapter consultationAdapter;
	PullDownView pullDownView;
	private ListView listView;
	Context context;
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<ConsultationBean> consultationRequest;//请求
	
	//网络访问相关
	int pageNo = 0;//当前页
	private final String consultationTag = "GET_CONSULTATION";

	
	//初始化变量
	private void initViews() {
		consultations = new ArrayList<Consultation>();
		pullDownView = (PullDownView)findViewById(R.id.pulldownview_news);
		pullDownView.setOnPullDownListener(this);
		listView  = pullDownView.getListView();	
	}
	
	private void initList() {
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);

		pullDownView.addhead();
		consultationAdapter = new NewsAdapter(this);
		loadConsultations();
		listView.setAdapter(consultationAdapter);
		// Auto fetch-more is on, so scrolling to the end calls onMore for the next page.
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		listView.setOnItemClickListener(this);
	}
	
	//获取资讯列表
	private void loadConsultations() {
		// Refresh sets this to 0 first, so a refresh always restarts at page 1. onMore keeps
		// counting and asks for page 2 after page 1.
		pageNo++;
		ApiParams params = new DefaultApiParams();
		
		consultationRequest = new GsonRequest<ConsultationBean>(
				"http://203.0.113.10/api/index.php/consultation_list",
				ConsultationBean.class,
				params.pageParams(pageNo+""),
				new NewsConsultationCallback(this),
				new NewsErrorListener(this));
		consultationRequest.setTag(consultationTag);
		requestQueue.add(consultationRequest);
	}

	//主函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new NewsBackListener(this));
		
		titleView = (TextView)findViewById(R.id.title);
		// A missing "title" extra gives null, which setText shows as an empty title.
		titleView.setText(getIntent().getStringExtra("title"));
		
		initViews();
		initList();
	}
	
	//资讯列表点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		// Position 1 reads consultations.get(0). That entry's url and title are passed to
		// WebViewActivity under the extras "url" and "title".
		intent.putExtra("url", consultations.get(position-1).getWeb_url());
		intent.putExtra("title", consultations.get(position-1).getTitle());
		startActivity(intent);
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		pageNo = 0;
		loadConsultations();
	}
	
	//上拉加载
	@Override
	public void onMore() {
		loadConsultations();
	}

}
