/*
 * Fragment showing a paged list of system messages in a pull-down list. A page counter drives each
 * request, and the response and error listeners update the shared messages list, the adapter and
 * the pull view. A pull to refresh resets to the first page, and auto fetch at the bottom asks for
 * the next one. Pending requests are cancelled by tag when the fragment is destroyed.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.SystemMessage;
import com.jalmetor.pj.erhuo.bean.SystemMessageBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends ImageFragment implements PullDownView.OnPullDownListener {
	Context context;
	private RequestQueue requestQueue;
	/**
	 * One shared tag on every request here, so onDestroy can cancel them all at once.
	 */
	private final String requestTag = "GET_SYSTEM_MESSAGE";
	private GsonRequest<SystemMessageBean> request;
	private ListView listView;
	
	PullDownView pullDownView;
	List<SystemMessage> messages;
	SystemMessageAdapter adapter;
	private String userId = "";
	/**
	 * Number of the last requested page; 0 means none has been requested yet.
	 */
	int page = 0;
    
    private void loadSystemMessages() {
    	// Incrementing before building the request makes the first call ask for page 1. For
    	// example, after onRefresh sets 0, the request carries "1", which the response listener
    	// treats as the cue to clear the old rows.
    	page+=1;
		Class<SystemMessageBean> clazz = SystemMessageBean.class;
		ApiParams apiParams = new DefaultApiParams();
		request = new GsonRequest<SystemMessageBean>("http://203.0.113.10/api/index.php/system_message", clazz, apiParams.systemMessageParams(userId, String.valueOf(page)),
				new SystemMessageResponseListener(SystemMessageFragment.this), new SystemMessageErrorListener(SystemMessageFragment.this));
		request.setTag(requestTag);
		requestQueue.add(request);
    }
    
    private void initViews(View parentView) {
    	pullDownView = (PullDownView) parentView.findViewById(R.id.common_list_pull);
		pullDownView.setOnPullDownListener(this);
		
		listView = pullDownView.getListView();
		// The list must exist before the adapter is created and before the first load, since both
		// read it.
		messages = new ArrayList<SystemMessage>();
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));  
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		pullDownView.addhead();
		adapter = new SystemMessageAdapter(SystemMessageFragment.this);
		
		listView.setAdapter(adapter);
		
		// The first page is requested as soon as the views exist.
		loadSystemMessages();
		pullDownView.enableAutoFetchMore(true, 1);
        pullDownView.setShowFooter();
        pullDownView.setShowHeader();
        
        listView.setOnItemClickListener(new SystemMessageItemClickListener(SystemMessageFragment.this));
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// context is set here, before onCreateView runs, so the adapter and the listeners built
		// there can use it.
		context = getActivity();
		requestQueue = RequestQueueHolder.getQueue();
		userId = Utils.getUserId(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_refresh_list, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onMore() {
		loadSystemMessages();
	}

	@Override
	public void onRefresh() {
		page = 0;
		loadSystemMessages();
	}
	
	@Override
    public void onDestroy() {
    	if(requestQueue != null) {
    		requestQueue.cancelAll(requestTag);
    	}
    	super.onDestroy();
    }

}
