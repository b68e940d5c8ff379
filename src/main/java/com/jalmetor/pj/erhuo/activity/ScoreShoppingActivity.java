/*
 * Lists goods that can be bought with points, page by page in a pull-down list, and sends exchange
 * requests for a chosen good. onCreate loads the queue and user id and binds the back and score
 * buttons; initView then builds the list and requests the first page. List pages and exchanges use
 * separate request fields and tags, so onDestroy cancels both kinds. Their callbacks receive this
 * activity and share its adapter, shopItems and progress dialog through package-private members.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.ScoreShop;
import com.jalmetor.pj.erhuo.bean.ScoreShopBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城界面
 * @activity ScoreShoppingActivity
 */
public class ScoreShoppingActivity extends BaseActivity implements AdapterView.OnItemClickListener,PullDownView.OnPullDownListener{
	private View backButton;
	
	private View scoreButton;
	
	PullDownView pullDownView;

	private ListView lv;
	
	Context context;
	
	ScoreShopAdapter adapter;
	
	private RequestQueue requestQueue;
	
	/**
	 * Kept separate from exchangeTag so that list pages and exchanges are tagged, and cancelled,
	 * independently.
	 */
	private final String listTag = "GET_SCORE_SHOP";
	
	private final String exchangeTag = "GET_SCORE_EXCHANGE";
	
	private GsonRequest<ScoreShopBean> listRequest;
	
	private GsonRequest<GetBaseBean> exchangeRequest;
	
	private String userId = "";
	
	List<ScoreShop> shopItems;
	
	private ProgDialog progressDialog;
	
	/**
	 * Pre-incremented in loadShopItems, so the first load and any refresh send page "1", and each
	 * onMore sends the next number.
	 */
	int page = 0;
	
	private void initView(){
		shopItems = new ArrayList<ScoreShop>();
		
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.setOnPullDownListener(this);
		
		lv = pullDownView.getListView();
		lv.setSelector(R.color.Transparent);
		lv.setDivider(getResources().getDrawable(R.color.Transparent));
		lv.setDividerHeight(0);
		lv.setVerticalScrollBarEnabled(false);
		
		pullDownView.addhead();
		
		adapter = new ScoreShopAdapter(this);
		
		loadShopItems();
		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
	}
	
	/**
	 * Package-private, so same-package classes can start an exchange. It shows the progress dialog
	 * but never closes it; only dismissProgress does.
	 */
	final void exchangeGood(String goodId){
		showProgress("兑换中");
		// Only goodId and userId are sent, and userId is the value read in onCreate.
		exchangeRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/points_good_convert",
				GetBaseBean.class, 
				new DefaultApiParams().pointsGoodConvertParams(goodId, userId), 
				new ExchangeResponseListener(this),
				new ExchangeErrorListener(this));
		exchangeRequest.setTag(exchangeTag);
		requestQueue.add(exchangeRequest);
	}
	
	private void loadShopItems(){
		++page;
		listRequest= new GsonRequest<ScoreShopBean>("http://203.0.113.10/api/index.php/points_good_list",
				ScoreShopBean.class, 
				new DefaultApiParams().pointsGoodListParams(String.valueOf(page)), 
				new ScoreShoppingResponseCallback(this),
				new ScoreShoppingErrorCallback(this));
		listRequest.setTag(listTag);
		requestQueue.add(listRequest);
	}
	
	private void showProgress(String text){
		// The message applies only to a newly built dialog, so a call while one is showing keeps
		// that dialog's existing text.
		if (progressDialog==null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text+"...");
		}
		progressDialog.show();
	}
	
	final void dismissProgress(){
		if (progressDialog!=null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_shop);
		
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		userId = Utils.getUserId(context);
		
		backButton = findViewById(R.id.back_home);
		scoreButton = findViewById(R.id.nav_right_btn);
		backButton.setOnClickListener(new ScoreShoppingCloseClickListener(this));
		scoreButton.setOnClickListener(new ScoreShoppingOpenScoreClickListener(this));
		
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onMore() {
		loadShopItems();
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes loadShopItems ask for page 1 again.
		page = 0;
		loadShopItems();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both tags are cancelled after the superclass teardown, which drops any pending list page
		// or exchange so their callbacks are not delivered.
		if (requestQueue!=null) {
			requestQueue.cancelAll(listTag);
			requestQueue.cancelAll(exchangeTag);
		}
	}

}
