/*
 * Shows another user's profile. onCreate reads the "userId" extra, binds the header and profile
 * views, and immediately calls loadBaseInfo. That method sends one tagged GsonRequest for the
 * user's base info through the shared queue from RequestQueueHolder. The outcome goes to separate
 * response and error listener objects, each built with this activity. onDestroy cancels the
 * request by its tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.BaseInfo;
import com.jalmetor.pj.erhuo.bean.BaseInfoBean;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.CircleImageView;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class PersonalPageActivity extends BaseActivity {
    private View backView;
    CircleImageView avatarView;
    TextView nickNameView;
    TextView sexView;
    TextView schoolView;
    TextView signatureView;
    
    Context context;
    
    private String userId;
    BaseInfo baseInfo;
    
    private ProgDialog progDialog;
    private RequestQueue requestQueue;
    private GsonRequest<BaseInfoBean> baseInfoRequest;
    private final String requestTag = "GET_BASE_INFO";
    
    private void loadBaseInfo() {
    	// baseInfo is replaced with a fresh empty instance on each load, so nothing from an
    	// earlier load carries over.
    	baseInfo = new BaseInfo();
    	ApiParams params = new DefaultApiParams();
    	// The dialog is shown before the request is queued, so the caller sees progress for the
    	// whole round trip.
    	showProgressDialog("加载中");
    	baseInfoRequest = new GsonRequest<BaseInfoBean>(
    			"http://203.0.113.10/api/index.php/my_info", BaseInfoBean.class,
				params.myInfoParams(userId),
				new PersonalPageInfoResponseListener(
				PersonalPageActivity.this), 
				new PersonalPageErrorListener(
				PersonalPageActivity.this));
		// The tag lets onDestroy cancel this request with cancelAll without holding a reference to
		// it.
		baseInfoRequest.setTag(requestTag);
		requestQueue.add(baseInfoRequest);
    }
    
    /**
     * Builds the dialog lazily and applies the message only when it is created; a dialog that was
     * never dismissed is shown again with its old message.
     */
    private void showProgressDialog(String msg) {
    	if(progDialog == null) {
    		progDialog = ProgDialog.createDialog(this);
    		progDialog.setMessage(msg + "...");
    	}
    	progDialog.show();
    }

    /**
     * Package-visible and final. Clearing the field after dismiss means the next
     * showProgressDialog call builds a new dialog with the new message.
     */
    final void dismissProgressDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		
		context = this;
		
		userId = getIntent().getStringExtra("userId");
		requestQueue = RequestQueueHolder.getQueue();
		
		backView = findViewById(R.id.topbar_back);
        backView.setOnClickListener(new PersonalPageBackClickListener(
				PersonalPageActivity.this));
        avatarView = (CircleImageView)findViewById(R.id.personal_page_avatar);
        nickNameView = (TextView)findViewById(R.id.personal_page_nick_name);
        sexView = (TextView)findViewById(R.id.setting_sex);
        schoolView = (TextView)findViewById(R.id.setting_school);
        signatureView = (TextView)findViewById(R.id.personal_page_signature);
		loadBaseInfo();
	}
	
	/**
	 * Cancelling by tag stops Volley from delivering a pending response to listeners that hold
	 * this activity after it is destroyed.
	 */
	@Override public void onDestroy() {
        if (requestQueue != null) {
        	requestQueue.cancelAll(requestTag);
        }
        super.onDestroy();
    }
	
}
