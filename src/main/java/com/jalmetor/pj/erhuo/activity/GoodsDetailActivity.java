/*
 * Shows one goods item. onCreate reads the shop id from the launching Intent, builds the pull-down
 * list around an inflated header, and sends a detail request and a first consult-page request
 * through the shared Volley queue, passing this activity to each listener object. Taps on collect,
 * reply, trade and list rows check login through Utils, then send a request, open another screen
 * or open LoginActivity. ShareSDK results come in through the PlatformActionListener callbacks,
 * are packed into a Message and reach handleMessage, which shows a toast and asks for points after
 * a successful share. onDestroy unregisters the receiver, stops the banner timer and cancels
 * tagged requests.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.android.volley.RequestQueue;
import com.mob.tools.utils.UIHandler;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.CollectBean;
import com.jalmetor.pj.erhuo.bean.Consult;
import com.jalmetor.pj.erhuo.bean.ConsultBean;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.GoodsDetail;
import com.jalmetor.pj.erhuo.bean.GoodsDetailBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.HackyImageViewAware;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: GoodsDetailActivity
 * @Description: 商品详情
 */
@SuppressLint("HandlerLeak")
public class GoodsDetailActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener, AdapterView.OnItemClickListener, PlatformActionListener,
		PullDownView.OnPullDownListener {

	String headImage;
	String goodsPrice;
	String userName;
	String goodsTime;

	String scanCount;
	String school;
	String detail;

	String currentPrice;

	// 是否有勋章
	boolean hasMedal;

	boolean isRealName;

	// 收藏
	ImageView collectButton;

	// 回复
	private ImageView replyButton;

	// 分享
	private ImageView shareButton;

	// 交易
	private Button dealButton;

	// 返回
	private View backButton;

	private View reportButton;

	/**
	 * One Toast that showToast reuses, so a new message replaces the text of the visible toast
	 * instead of queueing another; onStop cancels it.
	 */
	private Toast toast;

	// 用来获取请求队列
	private RequestQueue requestQueue;

	// 请求信息的请求和监听
	private GsonRequest<GoodsDetailBean> detailRequest;

	// 获取评论
	private GsonRequest<ConsultBean> consultRequest;

	// 收藏请求和监听
	private GsonRequest<CollectBean> collectRequest;

	// 积分请求和监听
	private GsonRequest<GetBaseBean> scoreRequest;

	// 活动广播监听
	private ActivityBroadcastReceiver broadcastReceiver;

	// loading
	private ProgDialog progDialog;

	// 手势控制控件
	GestureDetector gestureDetector;
	/**
	 * Set to this activity at the end of onCreate and handed to OnekeyShare as its callback, so
	 * share results return to onComplete, onError and onCancel.
	 */
	private PlatformActionListener platformListener;

	/**
	 * Assigned in onCreate before any setup runs; the init methods, toasts, dialogs and requests
	 * all read it, so it must be set first.
	 */
	Context context;

	// 头部
	// /////////////////////////////////
	// 头图
	private LinearLayout bannerContainer;
	private RelativeLayout bannerLayout;

	// 等比长度
	private int screenWidth;

	private AnimationSet bannerAnimation;

	private DisplayMetrics displayMetrics;

	private View headerView;

	// 头图
	List<ImageView> bannerImages;

	// 图片
	List<String> imageTitles;
	/**
	 * Banner image URLs, created empty by initLists; startBanner makes one ImageView per entry and
	 * shows one dot per entry, so the list must be filled before startBanner is called.
	 */
	List<String> imageUrlList;
	/**
	 * Single-thread timer created by startBanner to run AutoScrollTask; onDestroy shuts down
	 * whichever executor this field holds.
	 */
	private ScheduledExecutorService bannerExecutor;
	private GoodsImageAdapter bannerAdapter;

	/**
	 * These tags let onDestroy cancel each kind of pending request through RequestQueue.cancelAll.
	 */
	private final String TAG_DETAIL = "GET_DETAIL";
	private final String TAG_CONSULT = "GET_CONSULT";
	private final String TAG_COLLECT = "GET_COLLECT";
	private final String TAG_ADD_SCORE = "ADD_SCORE";

	// 圆点
	List<View> bannerDots;

	// 有着圆点、图片的 pager
	ViewPager bannerPager;

	// 数据容器
	GoodsDetail goodsDetail;

	// 列表
	private ListView listView;
	ConsultAdapter consultAdapter;

	// 公共控件
	// ////////////////////////////////////////////
	PullDownView pullDownView;

	ImageView goodsImage;

	TextView titleText;
	TextView priceText;
	TextView descriptionText;

	TextView contactText;
	TextView sellerText;
	TextView timeText;
	TextView addressText;

	ImageView leftImage;
	ImageView rightImage;

	/**
	 * Consult items behind the list rows; in onItemClick, list position p maps to index p - 2
	 * here.
	 */
	List<Consult> consults;

	// 当前页
	int currentPage = 0;

	/**
	 * Starts empty; showShareDialog uses it as the share title.
	 */
	private String userId = "";

	// 获取咨询的页
	int consultPage = 0;

	// 分享内容
	String shareText = "";
	/**
	 * shareImageUrl goes into the share only when showShareDialog gets updateData false; shareLink
	 * serves as both the title URL and the URL.
	 */
	String shareImageUrl = "";
	String shareLink = "";

	// 当前用户 id
	private String currentUserId = "";

	// 卖家 id
	String sellerUserId = "";

	String shopId = "";

	/**
	 * Starts true, so the trade button gives the seller_block toast until this flag is set false.
	 */
	boolean isSellerBlocked = true;

	// 打开回复页面时的请求码
	private static final int REQUEST_SUCCESS = 10000;

	// 请求类型
	boolean isCollectAction = false;

	// 页面消息处理
	Handler handler = new GoodsImageSwitchHandler(this);

	/**
	 * Turns a ShareSDK action code into a label for the share toast. Codes without a case, such as
	 * 3 or 4, give UNKNOWN, so the result is never empty. Example: 9 gives ACTION_SHARE.
	 */
	public static String getActionName(int action) {
		String actionName = "";
		switch (action) {
		case 1:
			actionName = "ACTION_AUTHORIZING";
			break;
		case 2:
			actionName = "ACTION_GETTING_FRIEND_LIST";
			break;
		case 6:
			actionName = "ACTION_FOLLOWING_USER";
			break;
		case 5:
			actionName = "ACTION_SENDING_DIRECT_MESSAGE";
			break;
		case 7:
			actionName = "ACTION_TIMELINE";
			break;
		case 9:
			actionName = "ACTION_SHARE";
			break;
		case 8:
			actionName = "ACTION_USER_INFOR";
			break;
		default:
			actionName = "UNKNOWN";
		}
		return actionName;
	}

	// 初始化公共控键
	private void initViews() {
		// Registered here and unregistered in onDestroy, so these two calls must stay paired.
		broadcastReceiver = new ActivityBroadcastReceiver(this);
		broadcastReceiver.registerReceiver();

		displayMetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The pixel width sets both banner sizes. On a 1080 px screen the layout is 540 px tall
		// and the images are requested at 1080 by 610 (1080 * 0.5649 = 610.09, truncated).
		screenWidth = displayMetrics.widthPixels;

		consults = new ArrayList<Consult>();

		goodsDetail = new GoodsDetail();
		// 下拉刷新控件
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);

		// This activity receives onRefresh and onMore from the pull-down view.
		pullDownView.setOnPullDownListener(this);

		listView = pullDownView.getListView();

		collectButton = (ImageView) findViewById(R.id.collect_button);
		replyButton = (ImageView) findViewById(R.id.reply_button);
		shareButton = (ImageView) findViewById(R.id.share_button);
		dealButton = (Button) findViewById(R.id.deal_button);

		collectButton.setOnClickListener(this);
		replyButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		dealButton.setOnClickListener(this);
	}

	// 初始化头部控件
	private void initHeaderViews(View view) {
		goodsImage = (ImageView) view.findViewById(R.id.goods_image);

		titleText = (TextView) view.findViewById(R.id.title);
		priceText = (TextView) view.findViewById(R.id.price);
		descriptionText = (TextView) view.findViewById(R.id.description);

		contactText = (TextView) view.findViewById(R.id.contact);

		sellerText = (TextView) view.findViewById(R.id.seller);
		timeText = (TextView) view.findViewById(R.id.time);

		addressText = (TextView) view.findViewById(R.id.address);

		leftImage = (ImageView) view.findViewById(R.id.left_image);

		rightImage = (ImageView) view.findViewById(R.id.right_image);

		goodsImage.setOnClickListener(new PersonalPageClickListener(this));

	}

	private void showToast(String message) {
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	// 弹出分享页面
	private void showShareDialog(boolean silent, String platform,
			boolean updateData) {
		// A null platform leaves the choice of platform to the user. The customizer may change
		// content per platform, and results go to platformListener, which onCreate must already
		// have set. The silent argument is not read; setSilent is always false.
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(userId);
		oks.setComment("content");
		oks.setTitleUrl(shareLink);

		shareText = getResources().getString(R.string.share_text);

		if (shareText != null) {
			// text是分享文本，所有平台都需要这个字段
			oks.setText(shareText);
		} else {

			oks.setText(context.getString(R.string.share));
		}

		if (!updateData) {
			oks.setImageUrl(shareImageUrl);
		}

		// url在微信、微博，Facebook等平台中使用
		oks.setUrl(shareLink);
		oks.setSilent(false);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// 令编辑页面显示为Dialog模式
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new ShareTextCustomizer(this));
		oks.setCallback(platformListener);
		oks.show(context);
	}

	// 整合下拉刷新设置
	private void setupListView() {
		listView.setSelector(R.drawable.null_drawable);// 去除listView点击item的背景色（item为透明）
		listView.setDivider(getResources().getDrawable(R.drawable.null_drawable));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);

		// Both header steps run before setAdapter, because on older platforms a ListView does not
		// accept a header view added after its adapter is set.
		pullDownView.addhead();
		listView.addHeaderView(headerView);

		consultAdapter = new ConsultAdapter(this);
		// consultPage goes from 0 to 1 here, so the first consult request asks for page 1; the
		// adapter is created just before this call.
		loadConsults();
		listView.setAdapter(consultAdapter);
		listView.setOnItemClickListener(this);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();

		// 手势控制
		gestureDetector = new GestureDetector(context, new GoodsDetailScrollGestureListener(this));

	}

	// 轮播图区域设置
	private void setupBannerAnimation(View view) {

		bannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);
		bannerLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
		bannerPager = (ViewPager) view.findViewById(R.id.id_banner_pager);

		// 通过xml 动画设置
		bannerAnimation = new AnimationSet(true);
		Animation translateAnimation = AnimationUtils
				.loadAnimation(context, R.anim.tip);
		Animation alphaAnimation = AnimationUtils
				.loadAnimation(context, R.anim.alpha);
		// The alpha part starts 100 ms after the translate part; the combined set runs once on the
		// banner layout when the page is created.
		alphaAnimation.setStartOffset(100);
		bannerAnimation.addAnimation(translateAnimation);
		bannerAnimation.addAnimation(alphaAnimation);
		bannerLayout.startAnimation(bannerAnimation);

		// 等比例高度
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.5));
		// The height is half the screen width; for example, a 720 px screen gives 360 px.
		bannerLayout.setLayoutParams(params);
	}

	// 显示加载框
	private void showProgress(String progMsg) {
		// The message is set only when the dialog is created. hideProgress clears the field, so
		// the next call builds a fresh dialog with its own message.
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(progMsg + "...");
		}

		progDialog.show();
	}

	private void initLists() {
		imageTitles = new ArrayList<String>();
		imageUrlList = new ArrayList<String>();
	}

	final void startBanner() {
		// imageUrlList must already be filled. initBanner makes one ImageView per URL, each image
		// loads at screen width by 0.5649 of it, and auto scroll first runs after 1 s and then
		// every 4 s on the executor's own thread.
		initBanner();
		HackyImageViewAware targetAware;
		for (int i = 0; i < bannerImages.size(); i++) {

			bannerImages.get(i).setScaleType(ImageView.ScaleType.CENTER_CROP);
			targetAware = new HackyImageViewAware(bannerImages.get(i), screenWidth,
					(int) (screenWidth * 0.5649));

			displayImageAware(targetAware, imageUrlList.get(i));
		}

		// A new executor is made on each call; onDestroy shuts down only the one held in the
		// field.
		bannerExecutor = Executors.newSingleThreadScheduledExecutor();
		// 滚动
		bannerExecutor.scheduleAtFixedRate(new AutoScrollTask(this), 1, 4,
				TimeUnit.SECONDS);

		bannerAdapter.notifyDataSetChanged();
	}

	private void initBanner() {

		initBannerImages();
		initBannerPager();
	}

	// 图片
	private void initBannerImages() {
		bannerImages = new ArrayList<ImageView>();
		for (int i = 0; i < imageUrlList.size(); i++) {
			ImageView imageView = new ImageView(context);

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			bannerImages.add(imageView);
		}

		// 绑定点
		bannerDots = new ArrayList<View>();
		// Ten dot views are bound by id, and the loop below shows the first imageUrlList.size() of
		// them; for example, three URLs show dot_0 to dot_2.
		bannerDots.add(bannerContainer.findViewById(R.id.dot_0));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_1));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_2));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_3));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_4));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_5));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_6));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_7));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_8));
		bannerDots.add(bannerContainer.findViewById(R.id.dot_9));

		// 根据图片数量显示圆点
		for (int i = 0; i < imageUrlList.size(); i++) {
			bannerDots.get(i).setVisibility(View.VISIBLE);
		}

	}

	private void initBannerPager() {
		// initBanner runs initBannerImages first, so the image and dot lists exist by the time
		// this adapter and its listeners are attached.
		bannerAdapter = new GoodsImageAdapter(this);
		bannerAdapter.notifyDataSetChanged();
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		bannerPager.setOnTouchListener(new GoodsTouchListener(this));

	}

	private void loadGoodsDetail() {
		// 下载商品详情
		Class<GoodsDetailBean> class1 = GoodsDetailBean.class;
		DefaultApiParams defaultApiParams = new DefaultApiParams();
		// Sends the shop id and the user id read at creation; the response and error listeners
		// each receive this activity.
		detailRequest = new GsonRequest<GoodsDetailBean>(
				"http://203.0.113.10/api/index.php/good_detail", class1,
				defaultApiParams.shopUidParams(shopId, currentUserId),
				new GoodsDetailResponseListener(this),
				new GoodsDetailErrorListener(this));
		detailRequest.setTag(TAG_DETAIL);
		requestQueue.add(detailRequest);
	}

	private void loadConsults() {
		// 获取商品的评论信息

		// 累加评论加载的页
		consultPage = consultPage + 1;

		// The page number was raised before the params are built. A refresh turns 0 into 1, and
		// onMore after page 3 asks for page 4.
		Class<ConsultBean> class1 = ConsultBean.class;
		DefaultApiParams defaultApiParams = new DefaultApiParams();
		consultRequest = new GsonRequest<ConsultBean>(
				"http://203.0.113.10/api/index.php/good_comment_list", class1,
				defaultApiParams.shopPageParams(shopId,
						consultPage + ""), new ConsultListResponseListener(
						this), new ConsultErrorListener(this));
		consultRequest.setTag(TAG_CONSULT);
		requestQueue.add(consultRequest);

	}

	private void collectGoods() {
		// 取消/添加收藏
		showProgress("加载中");
		DefaultApiParams defaultApiParams = new DefaultApiParams();
		String type;
		// The type sent depends on isCollectAction: true sends 2 and false sends 1. The user id
		// comes from Utils at the moment of the tap.
		if (isCollectAction) {
			type = "2";
		} else {
			type = "1";
		}
		Class<CollectBean> class1 = CollectBean.class;
		Map<String, String> shopTypeParams = defaultApiParams.shopTypeParams(
				Utils.getUserId(context), shopId, type);
		CollectResponseListener collectResponseListener = new CollectResponseListener(
				this);
		CollectErrorListener collectErrorListener = new CollectErrorListener(
				this);
		collectRequest = new GsonRequest<CollectBean>(
				"http://203.0.113.10/api/index.php/good_collect", class1, shopTypeParams,
				collectResponseListener, collectErrorListener);
		collectRequest.setTag(TAG_COLLECT);
		requestQueue.add(collectRequest);
	}

	private void addScore() {
		Class<GetBaseBean> class1 = GetBaseBean.class;
		DefaultApiParams defaultApiParams = new DefaultApiParams();
		// Called from handleMessage after a completed share when the user id is non-empty; it
		// sends that id with a fixed argument of 1.
		scoreRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/gain_integral",
				class1, defaultApiParams.gainIntegralParams(Utils.getUserId(context),
						"1"), new PointsAddResponseListener(this),
				new PointsAddErrorListener(this));
		scoreRequest.setTag(TAG_ADD_SCORE);
		requestQueue.add(scoreRequest);
	}

	final void hideProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 holds the result code set by onComplete (1), onError (2) or onCancel (3), and arg2
		// holds the action code. For codes 1 to 3 the action label is replaced by the matching
		// share string; any other arg1 keeps the action label as the toast text.
		String text = getActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = context.getString(com.mob.tools.utils.R.getStringRes(context,
					"share_completed"));
			if (Utils.getUserId(context).length() > 0) {
				addScore();
			}
		}
			break;
		case 2: {
			// 失败
			text = context.getString(com.mob.tools.utils.R.getStringRes(context,
					"share_failed"));
		}
			break;
		case 3: {
			// 取消
			text = context.getString(com.mob.tools.utils.R.getStringRes(context,
					"share_canceled"));
		}
			break;

		}
		if (text != null && text.length() > 0) {
			showToast(text);
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_SUCCESS:
			if (resultCode == RESULT_OK) {
				// Fetches the same page again after a reply. With consultPage at 3 it drops to 2
				// and loadConsults raises it back to 3; at 0 it stays 0 and page 1 is fetched.
				consultPage = (consultPage - 1) < 0 ? 0 : (consultPage - 1);
				loadConsults();
			}
			break;
		}
	}

	// 分享取消
	@Override
	public void onCancel(Platform arg0, int arg1) {
		// Packs the cancel into a Message (arg1 3, arg2 the action, obj the platform) and sends it
		// to handleMessage through UIHandler.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		// Each login-guarded branch needs both the login flag and a non-empty user id from Utils;
		// without them LoginActivity opens instead.
		switch (v.getId()) {
		case R.id.collect_button:
			// 收藏
			if (Utils.getIsLogin(context) && Utils.getUserId(context).length() > 0) {
				collectGoods();
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}

			break;
		case R.id.reply_button:

			if (Utils.getIsLogin(context) && Utils.getUserId(context).length() > 0) {
				Intent replyIntent = new Intent();
				replyIntent.setClass(context, ReplyActivity.class);

				replyIntent.putExtra("shopId", this.shopId);
				// Sent empty here, while onItemClick sends the tapped consult's user id; in both
				// cases the result comes back under REQUEST_SUCCESS.
				replyIntent.putExtra("userId", "");

				this.startActivityForResult(replyIntent, REQUEST_SUCCESS);
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}

			break;
		case R.id.share_button:
			showShareDialog(false, null, false);

			break;
		case R.id.deal_button:

			// 开始交易
			// 判断是否登录
			if (Utils.getIsLogin(context) && Utils.getUserId(context).length() > 0) {

				// 判断是否为空
				if (sellerUserId == null || sellerUserId.equals("")) {
					Utils.toast(context,
							getResources().getString(R.string.user_id_null));
				} else {

					if (sellerUserId.equals(Utils.getUserId(context))) {
						Utils.toast(context, getResources().getString(R.string.who_am_i));
					} else {

						if (isSellerBlocked) {

							Utils.toast(context, getResources().getString(R.string.seller_block));
						} else {

							Intent intent = new Intent();
							// The close_receive2 broadcast goes out before DealActivity starts,
							// and only after the login, empty-id, own-goods and blocked checks all
							// pass.
							intent.setAction("close_receive2");
							sendBroadcast(intent);

							Intent intentDeal = new Intent();
							intentDeal.setClass(context, DealActivity.class);
							intentDeal.putExtra("userId", sellerUserId);
							intentDeal.putExtra("shopId", shopId);
							startActivity(intentDeal);
						}
					}
				}
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}

			break;
		}
	}

	// 分享成功
	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// Packs the success into a Message (arg1 1, arg2 the action, obj the platform) for
		// handleMessage, which may then request points.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);

		context = this;
		requestQueue = RequestQueueHolder.getQueue();

		// Read here for the detail request. The collect, share-points and ownership checks query
		// Utils again, so a login made from this page counts.
		currentUserId = Utils.getUserId(context);
		// 从上个页面获得商品 id
		shopId = getIntent().getStringExtra("shopId");

		// Inflated with no parent, before setupListView adds it as a list header and before
		// setupBannerAnimation and initHeaderViews look up its children.
		headerView = LayoutInflater.from(context).inflate(R.layout.include_detail_head, null);

		// 返回
		backButton = findViewById(R.id.goods_back_button);
		backButton.setOnClickListener(new GoodsBackClickListener(this));

		reportButton = findViewById(R.id.goods_cart_button);
		reportButton.setOnClickListener(new ReportClickListener(this));

		// 初始化控件
		initViews();

		// 下拉
		setupListView();

		// 初始化广告动画
		setupBannerAnimation(headerView);

		// 初始化头部
		initHeaderViews(headerView);

		// 初始化轮播图
		initLists();

		// 加载商品详情
		loadGoodsDetail();
		// 初始化监听
		platformListener = this;

	}

	@Override
	public void onDestroy() {
		// shutdownNow stops further AutoScrollTask runs, and the receiver registered in initViews
		// is unregistered before the activity is torn down.
		broadcastReceiver.unregisterReceiver();
		if (bannerExecutor != null) {
			bannerExecutor.shutdownNow();
		}
		// 关闭所有请求
		if (requestQueue != null) {
			// Detail, consult and collect requests are cancelled at destroy, so a reply that arrives
			// while the page is stopped is still shown. Score requests tagged ADD_SCORE are left to
			// complete.
			requestQueue.cancelAll(TAG_CONSULT);
			requestQueue.cancelAll(TAG_DETAIL);
			requestQueue.cancelAll(TAG_COLLECT);
		}
		super.onDestroy();
	}

	// 分享失败
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		arg2.printStackTrace();
		// Packs the failure into a Message with arg1 2 after printing the stack trace; the
		// Throwable itself is not passed on to handleMessage.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = arg1;
		msg.obj = arg0;
		UIHandler.sendMessage(msg, this);
	}

	// 列表被点击
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The header rows at positions 0 and 1 take taps too, but hold no consult.
		if (position < 2) {
			return;
		}
		// 判断是否登录
		if (Utils.getIsLogin(context) && Utils.getUserId(context).length() > 0) {

			// Index position - 2 skips the two header rows, so position 2 reads consults[0]. A
			// consult written by the logged-in user gets the is_own toast instead of opening the
			// reply screen.
			if (!consults.get(position - 2).getUser_id().equals(Utils.getUserId(context))) {
				Intent replyIntent = new Intent();
				replyIntent.setClass(context, ReplyActivity.class);

				replyIntent.putExtra("shopId", this.shopId);
				replyIntent.putExtra("userId", consults.get(position - 2)
						.getUser_id());

				this.startActivityForResult(replyIntent, REQUEST_SUCCESS);
			} else {
				Utils.toast(context, getResources().getString(R.string.is_own));
			}
		} else {
			startActivity(new Intent(context, LoginActivity.class));
		}

	}

	// 下拉加载更多
	@Override
	public void onMore() {

		// Fetches the page after the current consultPage, because loadConsults increments it
		// first.
		loadConsults();

	}

	// 刷新
	@Override
	public void onRefresh() {
		// Resetting to 0 makes loadConsults ask for page 1 again.
		consultPage = 0;
		loadConsults();
	}

	@Override
	public void onStop() {

		super.onStop();
		// 关闭吐司
		if (toast != null) {

			toast.cancel();
		}

	}

}
