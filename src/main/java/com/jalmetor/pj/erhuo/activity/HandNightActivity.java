/*
 * Shows a pull-to-refresh list of goods topped by a swipeable ad banner, both filled from the
 * network through the shared request queue. onCreate fetches the queue and user id, then initViews
 * builds the list, inflates the banner header and fires the ad request and the first goods request
 * side by side. showAds is never called in this class; when it runs it rebuilds the banner pages
 * from adList and starts a single background timer once. Pulling down resets paging and reloads
 * both feeds, reaching the end asks for the next page, and onDestroy cancels pending goods
 * requests and stops the timer.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.bean.Goods;
import com.jalmetor.pj.erhuo.bean.HomeAdBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.HackyImageViewAware;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class HandNightActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	private View backButton;
	GestureDetector gestureDetector;
	Context context;
	private TextView titleView;
	private ListView listView;
	PullDownView pullDownView;
	private RequestQueue requestQueue;
	private GsonRequest<GoodBean> goodsRequest;
	private GsonRequest<AdBean> adRequest;
	List<Goods> goodsList;
	GoodsAdapter goodsAdapter;
	private LinearLayout headerLayout;
	private View headerView;
	private RelativeLayout adLayout;
	private int screenWidth;
	DisplayMetrics metrics;
	List<ImageView> adImageViews;
	List<View> indicatorViews;
	ViewPager adPager;
	private HomeAdBean adInfo;
	private AdAdapter adPagerAdapter;
	private AnimationSet animationSet;
	private ScheduledExecutorService adScheduler;
	ArrayList<HomeAdBean> adList;
	/**
	 * Last goods page requested; requestGoods increments before sending, so the first request asks
	 * for page 1, and after onRefresh sets it to 0 the next request asks for page 1 again.
	 */
	int page = 0;
	private String userId = "";
	String emptyText = "";
	int currentIndex = 0;
	/**
	 * Tags group requests so they can be cancelled together; only goodsTag is cancelled in
	 * onDestroy.
	 */
	private final String adTag = "GET_AD";
	private final String goodsTag = "GET_GOODS";

	private void initViews() {
		metrics = new DisplayMetrics();
		// Metrics must be read before the header is built, because initHeader and showAds size the
		// banner from screenWidth.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		headerView = LayoutInflater.from(context).inflate(
				R.layout.ad_gallery_layout, null);
		goodsList = new ArrayList<Goods>();
		pullDownView = (PullDownView) findViewById(R.id.pullDownView);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setSelector(R.color.nothing);
		listView.setDivider(getResources().getDrawable(R.color.nothing));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		// This call and the banner header below give the list the two header rows that onItemClick
		// subtracts from the position.
		pullDownView.addhead();
		listView.addHeaderView(headerView);
		goodsAdapter = new GoodsAdapter(this);
		listView.setAdapter(goodsAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		listView.setOnItemClickListener(this);
		initHeader(headerView);
		// The ad request and the first goods page go out back to back on the same queue; neither
		// waits for the other to answer.
		loadAds();
		requestGoods();
		gestureDetector = new GestureDetector(context,
				new HandNightScrollGestureListener(this));
	}

	private void initHeader(View headerView) {
		headerLayout = (LinearLayout) headerView
				.findViewById(R.id.advLinearLayout);
		adLayout = (RelativeLayout) headerView.findViewById(R.id.adLayout);
		adPager = (ViewPager) headerView.findViewById(R.id.adPager);
		animationSet = new AnimationSet(true);
		Animation alpha = AnimationUtils.loadAnimation(context, R.anim.alpha);
		Animation rotate = AnimationUtils.loadAnimation(context,
				R.anim.myrotate);
		// The rotation starts 100 ms after the fade, and AnimationSet(true) makes both parts share
		// the set's interpolator.
		rotate.setStartOffset(100);
		animationSet.addAnimation(alpha);
		animationSet.addAnimation(rotate);
		adLayout.startAnimation(animationSet);
		// The banner is half the screen width tall, e.g. 1080 px wide gives a 540 px header.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (screenWidth * 0.50));
		adLayout.setLayoutParams(mParams);
	}

	private void loadAds() {
		adList = new ArrayList<HomeAdBean>();
		requestAds();
	}

	private void requestAds() {
		Class<AdBean> cls = AdBean.class;
		ApiParams params = new DefaultApiParams();
		String url = "http://203.0.113.1/api/index.php/getad";
		adRequest = new GsonRequest<AdBean>(url, cls, params.typeParams("2"),
				new HandNightAdResponseListener(this), new HandNightAdErrorListener(this));
		adRequest.setTag(adTag);
		requestQueue.add(adRequest);
	}

	final void showAds() {
		setupAds();
		// adImageViews was just rebuilt from adList, so both lists have the same length and index
		// i pairs each view with its ad.
		for (int i = 0; i < adImageViews.size(); i++) {
			adInfo = adList.get(i);
			adImageViews.get(i).setScaleType(ImageView.ScaleType.FIT_XY);
			// Images are requested at screen width by 0.5649 of it, e.g. 1080 by 610 px, then
			// stretched by FIT_XY into the 540 px header.
			HackyImageViewAware aware = new HackyImageViewAware(
					adImageViews.get(i), screenWidth,
					(int) (screenWidth * 0.5649));
			displayImageAware(aware, adInfo.getImage());
		}
		// The null check means repeated showAds calls never stack a second timer; the task first
		// runs after 1 s, then every 4 s on a background thread.
		if (adScheduler == null) {
			adScheduler = Executors.newSingleThreadScheduledExecutor();
			adScheduler.scheduleAtFixedRate(new HandNightBannerAutoScrollTask(this), 1,
					4, TimeUnit.SECONDS);
		}
		adPagerAdapter.notifyDataSetChanged();
	}

	private void setupAds() {
		createAdViews();
		initAdPager();
	}

	private void createAdViews() {
		adImageViews = new ArrayList<ImageView>();
		// One new ImageView per ad; the old views are dropped with the old list.
		for (int i = 0; i < adList.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			adImageViews.add(imageView);
		}

		// Exactly ten indicator dots exist in the layout; the first adList.size() of them are made
		// visible, and the rest keep the visibility the layout gives them.
		indicatorViews = new ArrayList<View>();
		indicatorViews.add(headerLayout.findViewById(R.id.v0));
		indicatorViews.add(headerLayout.findViewById(R.id.v1));
		indicatorViews.add(headerLayout.findViewById(R.id.v2));
		indicatorViews.add(headerLayout.findViewById(R.id.v3));
		indicatorViews.add(headerLayout.findViewById(R.id.v4));
		indicatorViews.add(headerLayout.findViewById(R.id.v5));
		indicatorViews.add(headerLayout.findViewById(R.id.v6));
		indicatorViews.add(headerLayout.findViewById(R.id.v7));
		indicatorViews.add(headerLayout.findViewById(R.id.v8));
		indicatorViews.add(headerLayout.findViewById(R.id.v9));

		for (int i = 0; i < adList.size(); i++) {
			indicatorViews.get(i).setVisibility(View.VISIBLE);
		}
	}

	private void initAdPager() {
		// A fresh adapter is built on every showAds call, so the pager never keeps pages from an
		// earlier ad list.
		adPagerAdapter = new AdAdapter(this);
		adPagerAdapter.notifyDataSetChanged();
		adPager.setAdapter(adPagerAdapter);
		adPager.setOnPageChangeListener(new DotIndicatorListener(this));
		adPager.setOnTouchListener(new HandNightTouchListener(this));
	}

	private void requestGoods() {
		// Incremented before the request is built, so the page sent is the one after the last
		// request.
		page++;
		Class<GoodBean> cls = GoodBean.class;
		ApiParams params = new DefaultApiParams();
		String url = "http://203.0.113.1/api/index.php/goods_list";
		goodsRequest = new GsonRequest<GoodBean>(url, cls, params
				.searchParams("12", "", "", "", "1", page + "", userId),
				new GoodListResponseListener(this), new GoodListErrorListener(
						this));
		goodsRequest.setTag(goodsTag);
		requestQueue.add(goodsRequest);
	}
	
	Handler handler = new PagerHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_layout);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		// Read once at creation and sent with every goods page request.
		userId = Utils.getUserId(context);
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(new CloseClickListener(this));
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(context, GoodsDetailActivity.class);
		// the list carries two header rows before the goods
		intent.putExtra("shopId", goodsList.get(position - 2).getShop_id());
		startActivity(intent);
	}

	@Override
	public void onMore() {
		requestGoods();
	}

	@Override
	public void onRefresh() {
		// Paging restarts at 0 so requestGoods sends page 1; ads are requested again at the same
		// time.
		page = 0;
		requestAds();
		requestGoods();
	}

	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			requestQueue.cancelAll(goodsTag);
		}
		if (adScheduler != null) {
			// shutdownNow interrupts the banner timer so it stops firing once the activity is
			// gone.
			adScheduler.shutdownNow();
		}
		super.onDestroy();
	}
}
