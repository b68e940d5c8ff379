/*
 * Builds the Found tab: a list header with an auto-scrolling ad banner and up to five type
 * entries, above a paged, pull-to-refresh list of plates. onCreate takes the shared Volley queue,
 * and onCreateView wires the views and sends the ad, type and first plate requests. The response
 * listeners write results back into package-visible fields (adList, typeList, foundList) and call
 * showAds or refreshTypeViews. A pull-down resets paging and reloads all three sources, and onMore
 * asks for the next page. onDestroy stops the banner timer and cancels outstanding requests.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.bean.Found;
import com.jalmetor.pj.erhuo.bean.FoundBean;
import com.jalmetor.pj.erhuo.bean.HomeAdBean;
import com.jalmetor.pj.erhuo.bean.Type;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.CircleImageView;
import com.jalmetor.pj.erhuo.view.HackyImageViewAware;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;
import com.stats.agent.StatsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Found tab: ad banner, type entries and a pull-down list of plates.
 */
@SuppressLint("HandlerLeak")
public class FoundFragment extends ImageFragment implements View.OnClickListener,
		OnPullDownListener {
	private static FoundFragment instance = null;

	Context context;
	private final String typeTag = "GET_TYPE";
	private final String adTag = "GET_AD";
	private final String foundTag = "GET_FOUND";
	private RequestQueue requestQueue;

	private View rootView;
	private View headerView;
	private ListView listView;
	/**
	 * Last plate page requested, 0 before any request. requestFound increments it before sending,
	 * so the first request asks for page 1, and FoundResponseListener clears foundList when it
	 * reads 1.
	 */
	int pageIndex = 0;

	private DisplayMetrics displayMetrics;
	private int screenWidth;

	private LinearLayout indicatorContainer;
	private RelativeLayout adLayout;
	ViewPager adPager;
	List<View> dotViews;
	List<ImageView> adImageViews;
	/**
	 * Ads from the latest successful ad response; showAds builds one banner page and one indicator
	 * dot per entry.
	 */
	ArrayList<HomeAdBean> adList;
	private HomeAdBean currentAd;
	boolean adLocked = false;
	/**
	 * Page that PageSwitchHandler moves adPager to whenever it receives a message.
	 */
	int currentAdIndex = 0;
	private ScheduledExecutorService scheduler;
	/**
	 * A Handler built with the default constructor binds to the looper of the thread that
	 * constructs the fragment, so handleMessage changes the pager on that thread.
	 */
	Handler switchHandler = new PageSwitchHandler(this);
	private AdPagerAdapter adPagerAdapter;

	private View typeItemView1,typeItemView2,typeItemView3,typeItemView4,typeItemView5;
	private ImageView typeIcon1,typeIcon2,typeIcon3,typeIcon4,typeIcon5;
	private TextView typeLabel1,typeLabel2,typeLabel3,typeLabel4,typeLabel5;
	private AnimationSet entranceAnimation;
	
	private ImageView[] typeIcons;
	private TextView[] typeLabels;
	private View[] typeItemViews;
	
	/**
	 * Types shown in the header slots, in slot order; onTypeClicked and refreshTypeViews index it
	 * by slot position.
	 */
	List<Type> typeList;
	/**
	 * Raw list from the last successful type response; while it is empty the top and bottom menu
	 * sections are hidden.
	 */
	List<Type> serverTypeList;
	List<Found> foundList;
	PullDownView pullDownView;
	FoundListAdapter foundAdapter;
	
	View topSectionView,bottomSectionView;

	PopupWindow popupWindow;
	
	private View userHeadArea;
	CircleImageView headImageView;
	
	private HeadIconReceiver headIconReceiver;
	GestureDetector gestureDetector;
	
	/**
	 * Indexed by type_id - 1, so ids 1 to 5 pick one of the five icons; typeNames uses the same
	 * indexing.
	 */
	int[] typeIconRes;
	String[] typeNames;

	private String getLocalizedString(int id)
	{
		return getResources().getString(id);
	}
	
	/**
	 * Needs pullDownView and listView from initPullDown and headerView from onCreateView. The
	 * adapter is set before the type and first plate requests go out, so their responses have an
	 * adapter to notify.
	 */
	private void initListView() {
		listView.setSelector(R.color.transparent);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		pullDownView.addhead();
		listView.addHeaderView(headerView);
		foundAdapter = new FoundListAdapter(FoundFragment.this);
		listView.setAdapter(foundAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		listView.setOnItemClickListener(new FoundItemClickListener(this));
		requestTypes();
		requestFound();

		// PagerTouchListener reads this detector on every banner touch.
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	/**
	 * Runs first in onCreateView. It records screenWidth, which setIconSize and initAdView size
	 * from, and finds the slot views that requestTypes later gathers into arrays.
	 */
	private void initViews(View headerView) {
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		// 获取5个二货类别元素的引用
		typeItemView1 = headerView.findViewById(R.id.typeItem1ID);		
		typeItemView2 = headerView.findViewById(R.id.typeItem2ID);
		typeItemView3 = headerView.findViewById(R.id.typeItem3ID);
		typeItemView4 = headerView.findViewById(R.id.typeItem4ID);
		typeItemView5 = headerView.findViewById(R.id.typeItem5ID);
		
		typeIcon1 = (ImageView) headerView.findViewById(R.id.typeIcon1);
		typeIcon2 = (ImageView) headerView.findViewById(R.id.typeIcon2);
		typeIcon3 = (ImageView) headerView.findViewById(R.id.typeIcon3);
		typeIcon4 = (ImageView) headerView.findViewById(R.id.typeIcon4);
		typeIcon5 = (ImageView) headerView.findViewById(R.id.typeIcon5);
		
		typeLabel1 = (TextView) headerView.findViewById(R.id.typeTV1);
		typeLabel2 = (TextView) headerView.findViewById(R.id.typeTV2);
		typeLabel3 = (TextView) headerView.findViewById(R.id.typeTV3);
		typeLabel4 = (TextView) headerView.findViewById(R.id.typeTV4);
		typeLabel5 = (TextView) headerView.findViewById(R.id.typeTV5);
		
		topSectionView = headerView.findViewById(R.id.searchMenuLayout);
		bottomSectionView = headerView.findViewById(R.id.topicMenuLayout);

		setIconSize(typeIcon1);
		setIconSize(typeIcon2);
		setIconSize(typeIcon3);
		setIconSize(typeIcon4);
		setIconSize(typeIcon5);
	}

	/**
	 * Makes each icon square at one seventh of the screen width. With integer division, a 1080 px
	 * screen gives 154 x 154 px. The icon's parent must be a LinearLayout for the cast.
	 */
	private void setIconSize(ImageView imageView)
	{
		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView
				.getLayoutParams();
		layoutParams1.height = screenWidth / 7;
		layoutParams1.width = screenWidth / 7;
		imageView.setLayoutParams(layoutParams1);		
	}
	
	/**
	 * Starts with an empty adList, so no banner pages exist until the ad response replaces the
	 * list.
	 */
	private void initAdData() {
		adList = new ArrayList<HomeAdBean>();
		requestAds();
	}
	
	/**
	 * Resolves the slot to a type: from typeList when it has entries, otherwise from the local
	 * names with id slot + 1. Ids 1, 3, 4 and 5 need a login and a non-empty user id, else
	 * LoginActivity opens; id 2 opens NewsActivity directly. Example: typeList holding ids 2 and
	 * 4, slot 1 gives id 4 and SecondHandActivity for a logged-in user.
	 */
	private void onTypeClicked(int position)
	{
		int typeID;
		String type;
		if (typeList.size() > 0) {
			type = typeList.get(position).getType();
			typeID = Integer.parseInt(typeList.get(position).getType_id()); 
		} else {
			type = typeNames[position];
			typeID = position + 1;
		}
		Intent intent = new Intent();
		switch (typeID) {
		case 1:
			if(Utils.getIsLogin(context)&&!Utils.getUserId(context).equals(""))
			{
				intent.setClass(context, HandNightActivity.class);
			}else {
				intent.setClass(context, LoginActivity.class);
			}			
			break;
		case 2:
			intent.setClass(context, NewsActivity.class);
			break;
		case 3:
			if(Utils.getIsLogin(context)&&!Utils.getUserId(context).equals(""))
			{
				intent.setClass(context, OutSchoolDealActivity.class);
			}else {
				intent.setClass(context, LoginActivity.class);
			}				
			break;
		case 4:
			if(Utils.getIsLogin(context)&&!Utils.getUserId(context).equals(""))
			{
				intent.setClass(context, SecondHandActivity.class);
			}else {
				intent.setClass(context, LoginActivity.class);
			}				
			break;
		case 5:
			if(Utils.getIsLogin(context)&&!Utils.getUserId(context).equals(""))
			{
				intent.setClass(context, OldNewActivity.class);
			}else {
				intent.setClass(context, LoginActivity.class);
			}				
			break;
		}
		intent.putExtra("title", type);
		startActivity(intent);
	}

	/**
	 * Registers this fragment as the pull-down listener, so onRefresh and onMore drive reloading
	 * and paging. Also shows the cached head image and routes taps on its area to
	 * HeadClickListener.
	 */
	private void initPullDown(View rootView) {
		foundList = new ArrayList<Found>();
		pullDownView = (PullDownView) rootView
				.findViewById(R.id.foundPullDownView);
		pullDownView.setOnPullDownListener(this);
		userHeadArea = rootView.findViewById(R.id.headImageViewLayout);
		headImageView = (CircleImageView) rootView.findViewById(R.id.headImage);
		displayImage(headImageView, Utils.getHeadUrl(context));
		userHeadArea.setOnClickListener(new HeadClickListener(this));
		listView = pullDownView.getListView();
	}

	/**
	 * Tagged so onDestroy can cancel it.
	 */
	private void requestAds() {
		Class<AdBean> responseClass = AdBean.class;
		ApiParams apiParams = new DefaultApiParams();
		// AdResponseListener stores the data and calls showAds on result "1"; AdErrorListener only
		// toasts, leaving the current banner as it is.
		adRequest = new GsonRequest<AdBean>("http://203.0.113.10/api/index.php/getad",
				responseClass,
				apiParams.typeParams("1"),
				new AdResponseListener(this),
				new AdErrorListener(this));
		adRequest.setTag(adTag);
		requestQueue.add(adRequest);
	}
	
	private GsonRequest<AdBean> adRequest;
	
	private void initAdView(View headerView) {
		indicatorContainer = (LinearLayout) headerView
				.findViewById(R.id.adDotContainer);
		adLayout = (RelativeLayout) headerView.findViewById(R.id.adSection);
		adPager = (ViewPager) headerView.findViewById(R.id.adPager);

		// initial the animations
		entranceAnimation = new AnimationSet(true);
		Animation translateAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.transformable_animation);
		Animation alphaAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_anim);
		// The fade begins 100 ms after the translation starts, as both play inside one set.
		alphaAnimation.setStartOffset(100);
		entranceAnimation.addAnimation(translateAnimation);
		entranceAnimation.addAnimation(alphaAnimation);
		adLayout.startAnimation(entranceAnimation);

		// ad area height is half the screen width
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int) (screenWidth * 0.5));
		// For a 1080 px wide screen the section is 540 px tall.
		adLayout.setLayoutParams(layoutParams);
	}

	/**
	 * display ads
	 */
	final void showAds() {
		// Rebuilds dots, image views and the pager adapter from adList on every call, so a refresh
		// discards the previous banner pages.
		initAdUi();
		for (int i = 0; i < adImageViews.size(); i++) {
			currentAd = adList.get(i);
			adImageViews.get(i).setScaleType(ImageView.ScaleType.FIT_XY);
			// Each image loads for a screenWidth by screenWidth * 0.5649 target, for example 1080
			// x 610, and FIT_XY stretches it over the page.
			displayImageAware(new HackyImageViewAware(adImageViews.get(i), screenWidth, (int)(screenWidth*0.5649)), currentAd.getImage());
		}
		// start the scheduler when ads are ready to go
		if (scheduler == null) {
			// Created only once, so showAds after a refresh reuses the running timer: the first
			// tick comes after 1 s, then one every 4 s until onDestroy shuts it down.
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1, 4,
					TimeUnit.SECONDS);
		}
		adPagerAdapter.notifyDataSetChanged();
	}

	private void initAdUi() {
		createDots();
		initAdPager();
	}

	/**
	 * Makes one ImageView per ad, then fetches the ten indicator dots from the layout. It shows
	 * the first adList.size() dots, all blurred except dot 0, which is focused.
	 */
	private void createDots() {
		adImageViews = new ArrayList<ImageView>();
		for (int i = 0; i < adList.size(); i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			adImageViews.add(imageView);
		}

		dotViews = new ArrayList<View>();
		dotViews.add(indicatorContainer.findViewById(R.id.dotId1));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId2));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId3));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId4));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId5));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId6));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId7));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId8));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId9));
		dotViews.add(indicatorContainer.findViewById(R.id.dotId10));
		// Example: with 3 ads, dots 1 to 3 become visible and dot 1 is focused; the other seven
		// keep the visibility the layout gives them.
		int size = adList.size();
		for (int i = 0; i < size; i++) {
			dotViews.get(i).setVisibility(View.VISIBLE);
			dotViews.get(i).setBackgroundResource(R.drawable.ad_dot_blur);
		}
		if (adList.size() > 0) {
			dotViews.get(0).setBackgroundResource(R.drawable.ad_dot_focused);
		}
	}

	/**
	 * A fresh adapter per call reflects the current adList. The touch listener lets the banner
	 * suspend pull-down clicks while it is being swiped.
	 */
	private void initAdPager() {
		adPagerAdapter = new AdPagerAdapter(FoundFragment.this);
		adPagerAdapter.notifyDataSetChanged();
		adPager.setAdapter(adPagerAdapter);
		adPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		adPager.setOnTouchListener(new PagerTouchListener(this));
	}

	/**
	 * Recreates typeList and serverTypeList as empty lists on each call, so a refresh starts from
	 * no types. It must run after initViews, because the slot arrays copy the view fields.
	 */
	private void requestTypes() {
		typeList = new ArrayList<Type>();
		serverTypeList = new ArrayList<Type>();
		typeIconRes = new int[] { R.drawable.tab_icon_day_night,
				R.drawable.tab_icon_news, R.drawable.tab_icon_two_hand,
				R.drawable.tab_icon_second_hand, R.drawable.tab_icon_other };
		
		String[] typeNames = {getLocalizedString(R.string.type_name_1),
				getLocalizedString(R.string.type_name_2),
				getLocalizedString(R.string.type_name_3),
				getLocalizedString(R.string.type_name_4),
				getLocalizedString(R.string.type_name_5)};

		
		this.typeNames = typeNames;
		
		typeIcons = new ImageView[] { typeIcon1, typeIcon2, typeIcon3,
				typeIcon4, typeIcon5 };
		typeLabels = new TextView[] { typeLabel1, typeLabel2, typeLabel3,
				typeLabel4, typeLabel5 };
		typeItemViews = new View[] { typeItemView1, typeItemView2, typeItemView3,
				typeItemView4, typeItemView5 };

		// request the type list
		Class<TypeBean> responseClass = TypeBean.class;
		ApiParams apiParams = new DefaultApiParams();
		// TypeResponseListener rebuilds typeList from the server ids; TypeErrorListener and any
		// non-"1" or failed response fall back to useDefaultTypes.
		typeRequest = new GsonRequest<TypeBean>("http://203.0.113.10/api/index.php/found_type",
				responseClass, apiParams.foundTypeParams(), new TypeResponseListener(this),
				new TypeErrorListener(this));
		typeRequest.setTag(typeTag);
		requestQueue.add(typeRequest);
	}

	/**
	 * Appends the five local types with ids 1 to 5, so on an empty typeList slot i opens type i +
	 * 1.
	 */
	final void useDefaultTypes() {
		for (int i = 0; i < 5; i++) {
			Type type = new Type();
			type.setType_id((i + 1)+"");
			type.setType(typeNames[i]);
			typeList.add(type);
		}
		// The two menu sections are hidden while no server types are stored.
		if (serverTypeList.size() == 0) {
			topSectionView.setVisibility(View.GONE);
			bottomSectionView.setVisibility(View.GONE);
		}
		refreshTypeViews();
	}

	/**
	 * Fills each slot from its type_id, not its position: type_id 3 in slot 0 gives slot 0 the
	 * third icon and name. Slots past typeList.size() are hidden. All five get this fragment as
	 * click listener, and onClick maps them back by view id.
	 */
	final void refreshTypeViews() {
		for (int i = 0; i < typeList.size(); i++) {
			int type_id = Integer.parseInt(typeList.get(i).getType_id()); 
			typeIcons[i].setImageResource(typeIconRes[type_id-1]);
			typeLabels[i].setText(typeNames[type_id-1]);
		}
		for (int i = 0; i < 5; i++) {
			if(i<typeList.size()){
				typeItemViews[i].setVisibility(View.VISIBLE);
			}else{
				typeItemViews[i].setVisibility(View.GONE);
			}
			typeItemViews[i].setOnClickListener(this);
		}
	}

	private GsonRequest<TypeBean> typeRequest;

	/**
	 * pageIndex rises before the request is built, so after onRefresh sets 0 the request asks for
	 * page "1", and each onMore asks for the page after the last one.
	 */
	private void requestFound() {
		pageIndex++;
		Class<FoundBean> responseClass = FoundBean.class;
		ApiParams apiParams = new DefaultApiParams();
		foundRequest = new GsonRequest<FoundBean>(
				"http://203.0.113.10/api/index.php/plate_list",
				responseClass,
				apiParams.plateListParams(pageIndex+""),
				new FoundResponseListener(this),
				new FoundErrorListener(this));
		foundRequest.setTag(foundTag);
		requestQueue.add(foundRequest);
	}

	private GsonRequest<FoundBean> foundRequest;

	/**
	 * Builds a full-screen, focusable popup and keeps it in popupWindow so the three listeners can
	 * dismiss it. Tapping the background only closes it; the two entries close it and then open
	 * the topic or consult screen.
	 */
	final void showPublishMenu() {
		popupWindow = new PopupWindow(context);
		View publishMenu = LayoutInflater.from(context).inflate(
				R.layout.popup_menu, null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(publishMenu);
		popupWindow.update();

		LinearLayout bgLayout = (LinearLayout) publishMenu
				.findViewById(R.id.popMenuLayout);
		TextView topicView = (TextView) publishMenu
				.findViewById(R.id.popUp1);
		TextView consultView = (TextView) publishMenu
				.findViewById(R.id.popUp2);
		bgLayout.setOnClickListener(new DismissPopupListener(this));
		topicView.setOnClickListener(new OpenTopicListener(this));
		consultView.setOnClickListener(new OpenConsultListener(this));

		// Anchored to rootView, so onCreateView must have run.
		popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Slots 3 to 5 log two analytics events before opening their type; slots 1 and 2 open without
	 * logging.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.typeItem1ID:
			onTypeClicked(0);
			break;
		case R.id.typeItem2ID:
			onTypeClicked(1);
			break;
		case R.id.typeItem3ID:
			StatsAgent.onEvent(context, "click");
			StatsAgent.onEvent(context, "2huo_4");
			onTypeClicked(2);
			break;
		case R.id.typeItem4ID:
			StatsAgent.onEvent(context, "click");
			StatsAgent.onEvent(context, "2huo_4");
			onTypeClicked(3);
			break;
		case R.id.typeItem5ID:
			StatsAgent.onEvent(context, "click");
			StatsAgent.onEvent(context, "2huo_4");
			onTypeClicked(4);
			break;
		default:
			break;
		}
	}

	/**
	 * context and requestQueue are set here, before onCreateView, because every init step and
	 * request reads them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		initAnalytics(context);
		requestQueue = RequestQueueHolder.getQueue();
		
	}

	/**
	 * The init order matters. initViews sets screenWidth and the slot views, and initPullDown sets
	 * pullDownView and listView. initAdView finds the pager and dot container the ad response
	 * fills. initListView comes last: it adds the header and sends the type and plate requests.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_found, container, false);
		headerView = LayoutInflater.from(context).inflate(
				R.layout.fragment_found_header, null);
		initViews(headerView);
		initPullDown(rootView);
		initAdView(headerView);
		initAdData();
		initListView();
		// Registered once per view creation; the one of an earlier view is unregistered first,
		// the last one in onDestroy.
		if (headIconReceiver != null)
			headIconReceiver.unregister();
		headIconReceiver = new HeadIconReceiver(FoundFragment.this);
		headIconReceiver.register();
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (headIconReceiver != null)
			headIconReceiver.unregister();
		if (scheduler != null)
			scheduler.shutdownNow();
		// Cancels all three tags, so Volley delivers none of these responses after the fragment
		// is destroyed.
		if (requestQueue != null) {
			requestQueue.cancelAll(adTag);
			requestQueue.cancelAll(foundTag);
			requestQueue.cancelAll(typeTag);
		}
		super.onDestroy();
	}

	/**
	 * Loads the page after pageIndex; the pull-down view reaches this through the listener set in
	 * initPullDown.
	 */
	@Override
	public void onMore() {
		requestFound();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatsAgent.onPause(context);
	}

	/**
	 * Resets paging so requestFound asks for page 1 and FoundResponseListener drops the old
	 * plates; ads and types are requested again too.
	 */
	@Override
	public void onRefresh() {
		pageIndex = 0;
		requestAds();
		requestTypes();
		requestFound();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsAgent.onResume(context);
	}

}
