/*
 * Shows the current user's medals in a pull-to-refresh list with no paging. onCreate reads the
 * user id and the shared Volley queue, then initViews builds the icon and colour tables, sets up
 * the list and queues the single medal request. MedalResponseListener and MedalErrorListener
 * receive this activity and act on its package-visible state. Pulling down resets lastId and
 * repeats the request, and onDestroy cancels anything still queued under medalTag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Medal;
import com.jalmetor.pj.erhuo.bean.MedalBean;
import com.jalmetor.pj.erhuo.bean.MedalDetail;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyMedalActivity extends BaseActivity implements PullDownView.OnPullDownListener{
	private View backView;
	Context context;
	PullDownView pullDownView;
	private ListView listView;
	MedalAdapter adapter;
	List<MedalDetail> medalDetails;
	Medal medal;
	private String userId;
	int[] medalIconsOn;//亮的图标
	int[] medalIconsOff;//灰的图标
	int[] medalLevelColors;
	
	//------------网络访问相关-----------------
	private RequestQueue requestQueue;//访问请求队列
	private GsonRequest<MedalBean> medalRequest;//请求
	private ProgDialog progDialog;//进度条
	/**
	 * Sent with userId as the paging argument of the request. An empty value asks for the first
	 * batch, and onRefresh sets it back to empty.
	 */
	String lastId = "";//最后一条消息id
	private final String medalTag = "GET_MEDAL";//获取勋章返回tag
	
	
	
	//初始化变量
	private void initViews() {
		medal = new Medal();
		medalDetails = new ArrayList<MedalDetail>();
		
		// The three tables each hold eight entries in the same order (m1 to m8, mo1 to mo8). The
		// colours run yellow for indices 0 to 2, orange for 3 to 5 and red for 6 and 7.
		medalIconsOn = new int[]{
				R.drawable.m1,
				R.drawable.m2,
				R.drawable.m3,
				R.drawable.m4,
				R.drawable.m5,
				R.drawable.m6,
				R.drawable.m7,
				R.drawable.m8
		};
		medalIconsOff = new int[]{
				R.drawable.mo1,
				R.drawable.mo2,
				R.drawable.mo3,
				R.drawable.mo4,
				R.drawable.mo5,
				R.drawable.mo6,
				R.drawable.mo7,
				R.drawable.mo8
		};
		medalLevelColors = new int[]{
				R.color.yellow,
				R.color.yellow,
				R.color.yellow,
				R.color.orange,
				R.color.orange,
				R.color.orange,
				R.color.red,
				R.color.red
		};
		
		pullDownView = (PullDownView)findViewById(R.id.pulldownview_medal);
		listView  = pullDownView.getListView();	
		pullDownView.setOnPullDownListener(this);
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);

		adapter = new MedalAdapter(this);

		pullDownView.addhead();
		// The request is only queued here. Volley delivers the response on the main thread after
		// onCreate returns, so the adapter set on the next line is already attached when the
		// listener runs.
		loadMedals();
		listView.setAdapter(adapter);
		// Auto fetch is off and onMore is empty, so the medal list comes from one request and is
		// never paged.
		pullDownView.enableAutoFetchMore(false, 1);
		pullDownView.setShowHeader();
		pullDownView.setHideFooter();
	}
	
	//显示进度条
	private void showProgress(String text) {
		// The message is set only when a dialog is created. Because dismissProgress drops the
		// instance, the next call after a dismiss builds a new dialog with its own text.
		if(progDialog==null){
			progDialog= ProgDialog.createDialog(this);
			progDialog.setMessage(text+"...");
		}
		progDialog.show();
	}

	//获取勋章列表
	final void loadMedals() {
		showProgress("加载中");
		ApiParams params = new DefaultApiParams();
		medalRequest = new GsonRequest<MedalBean>(
				"http://203.0.113.10/api/index.php/my_badge",
				MedalBean.class,
				params.userPageParams(userId, lastId),
				new MedalResponseListener(this),
				new MedalErrorListener(this));
		medalRequest.setTag(medalTag);
		requestQueue.add(medalRequest);
	}
	
	//关闭进度条
	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	
	//主函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymedal);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();

		//返回监听
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new MyMedalBackListener(this));
		
		initViews();
	}
	
	//下拉刷新
	@Override
	public void onRefresh() {
		lastId = "";
		loadMedals();	
	}

	@Override
	public void onMore() {
		
	}
	
	@Override
	public void onDestroy(){
		if (requestQueue != null) {
			requestQueue.cancelAll(medalTag);
		}
		super.onDestroy();
	}

}
