/*
 * Lists schools fetched from the server and returns the tapped school to the caller through
 * setResult. onCreate binds the back button and sets up a PullDownView whose list shows a
 * ChoiceSchoolAdapter, and the request's listeners receive this activity. The tapped row's name,
 * id and time go back as extras, which BaseInfoActivity reads under request code 10001.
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
import com.jalmetor.pj.erhuo.bean.School;
import com.jalmetor.pj.erhuo.bean.SchoolBean;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private View titleBar;
	private ListView listView;
	
	List<School> schoolList;
	ChoiceSchoolAdapter schoolAdapter;
		
	private PullDownView pullDownView;
	
	private RequestQueue requestQueue;
	private GsonRequest<SchoolBean> schoolRequest;
	private final String schoolTag = "GET_SCHOOL";
	
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_layout);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		
		titleBar = findViewById(R.id.back);
		titleBar.setOnClickListener(new ChoiceSchoolCloseClickListener(this));
		initViews();
	}
	
	private void initViews(){
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		
		listView = pullDownView.getListView();
		listView.setSelector(R.color.transtwent);
		listView.setDivider(getResources().getDrawable(R.color.transtwent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		
		// Starts empty, and onItemClick reads from it, so it must hold the loaded schools in step
		// with the adapter rows.
		schoolList = new ArrayList<School>();
		schoolAdapter = new ChoiceSchoolAdapter(this);
		listView.setAdapter(schoolAdapter);
		
		requestSchools();
		pullDownView.addhead();
		listView.setOnItemClickListener(this);
		pullDownView.setHideHeader();
		pullDownView.enableAutoFetchMore(false, 1);
		pullDownView.setHideFooter();
	}
	
	private void requestSchools() {
		schoolRequest = new GsonRequest<SchoolBean>("http://203.0.113.10/api/index.php/getschool",
				SchoolBean.class, new DefaultApiParams().schoolParams(),
				new SchoolListResponseListener(this),
				new ChoiceSchoolErrorListener(this));
		schoolRequest.setTag(schoolTag);
		requestQueue.add(schoolRequest);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		{
			 Intent result = new Intent();
             // Row positions are one ahead of schoolList indexes; tapping position 3 returns
             // schoolList entry 2. The same entry supplies all three extras.
             result.putExtra("school",schoolList.get(position - 1).getSchool());
             result.putExtra("schoolId",schoolList.get(position - 1).getSchool_id());
             result.putExtra("time",schoolList.get(position - 1).getTime());
             // The caller checks for RESULT_OK before it reads the extras.
             setResult(RESULT_OK, result);
             finish();
		}
		
	}
	
	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			// Cancelling by tag keeps a late response from reaching a destroyed activity.
			requestQueue.cancelAll(schoolTag);
		}
		super.onDestroy();
	}

}
