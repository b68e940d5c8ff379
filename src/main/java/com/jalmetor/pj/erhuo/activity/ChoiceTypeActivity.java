/*
 * Lists goods types from the server and hands the tapped type's name and id back to the caller
 * through setResult. It follows the same layout as ChoiceSchoolActivity, with listeners that
 * receive this activity. It indexes typeList by the raw row position and cancels its request in
 * onStop rather than onDestroy.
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
import com.jalmetor.pj.erhuo.bean.Type;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private View backView;
	private ListView listView;
	
	List<Type> typeList;
	TypeAdapter typeAdapter;
		
	private PullDownView pullDownView;
	
	private RequestQueue requestQueue;
	private GsonRequest<TypeBean> typeRequest;
	private final String typeTag = "GET_TYPE";
	
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_type_layout);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new TypeBackListener(this));
		initViews();
	}
	
	private void initViews(){
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view_type);
		
		pullDownView.enableAutoFetchMore(false,0);
		
		listView = pullDownView.getListView();
		listView.setSelector(R.color.transtwent);
		listView.setDivider(getResources().getDrawable(R.color.transtwent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		
		// Must line up with the adapter rows, because onItemClick calls typeList.get(position)
		// with no offset; tapping row 0 returns the first entry.
		typeList = new ArrayList<Type>();
		typeAdapter = new TypeAdapter(this);
		listView.setAdapter(typeAdapter);
		
		requestTypes();
		listView.setOnItemClickListener(this);
	}
	
	private void requestTypes() {
		typeRequest = new GsonRequest<TypeBean>("http://203.0.113.10/api/index.php/good_type",
				TypeBean.class, new DefaultApiParams().goodTypeParams(),
				new TypeSuccessListener(this),
				new ChoiceTypeErrorListener(this));
		typeRequest.setTag(typeTag);
		requestQueue.add(typeRequest);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		{
			Intent result = new Intent();
			result.putExtra("type",typeList.get(position).getType());
			result.putExtra("typeId",typeList.get(position).getType_id());
			// The caller receives "type" and "typeId" only together with RESULT_OK.
			setResult(RESULT_OK, result);
            finish();
		}
		
	}
	
	
	@Override
	public void onStop() {
		if (requestQueue != null) {
			// Because cancelling happens in onStop, a request still pending when the screen leaves
			// the foreground is dropped and its success listener never runs, even if the activity
			// comes back.
			requestQueue.cancelAll(typeTag);
		}
		super.onStop();
	}

}
