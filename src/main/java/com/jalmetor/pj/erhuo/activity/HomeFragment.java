/*
 * Builds the home tab from its layout plus a header view shown above the goods list. onCreate must
 * run first, because it sets context, the request queue and userId, which onCreateView uses at
 * once to send the goods, type and ad requests. Responses arrive in separate listener classes that
 * write this fragment's package-visible fields and call back into it, as AdSuccessListener does
 * with displayBanner. pageNumber is shared with the goods listeners, which step it back on a
 * failed page. onDestroy releases the receiver, the banner scheduler and the tagged requests.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.stats.agent.StatsAgent;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.ui.TypeGridFragment;
import com.jalmetor.pj.erhuo.bean.AdBean;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.bean.Goods;
import com.jalmetor.pj.erhuo.bean.HomeAdBean;
import com.jalmetor.pj.erhuo.bean.Type;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.common.Utils;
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

/**
 * Home tab with an ad banner, a paged category grid and a paginated goods list with
 * pull-to-refresh and load-more. Each request carries a tag, so onDestroy can cancel it.
 */
@SuppressLint("HandlerLeak")
public class HomeFragment extends ImageFragment implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
    private static HomeFragment instance = null;
    /**
     * Registered at the end of onCreateView and unregistered in onDestroy; the null check there
     * covers a fragment destroyed before its view was built.
     */
    private UpdateReceiver bannerScheduler;
    /**
     * onDestroy cancels in-flight requests by these tags, so each request must be tagged with one
     * of them.
     */
    private final String adTag = "GET_AD", typeTag = "GET_TYPE", goodsTag = "GET_GOODS";
    /**
     * Shared by BannerTouchListener and CategoryTouchListener; initListView creates it during
     * onCreateView.
     */
    GestureDetector gestureDetector;
    Context context;
    private RequestQueue requestQueue;
    ViewPager bannerPager;
    /**
     * Handler() binds to the looper of the thread that constructs this fragment, so handleMessage
     * runs there and can move the banner pager.
     */
    @SuppressLint("HandlerLeak")
    Handler bannerHandler = new BannerHandler(this);
    /**
     * Page that BannerHandler moves the banner pager to on each message.
     */
    int bannerIndex = 0;
    private AnimationSet bannerAnimation;
    private RelativeLayout bannerContainer;
    private LinearLayout dotContainer;
    /**
     * One ImageView per ad, rebuilt by createBannerViews; displayBanner reads adList at the same
     * index, so both lists share their size.
     */
    List<ImageView> bannerImages;
    DisplayMetrics displayMetrics;
    /**
     * Replaced by AdSuccessListener with the response data just before it calls displayBanner.
     */
    ArrayList<HomeAdBean> adList;
    private HomeAdBean currentAd;
    /**
     * Created only by the first displayBanner call and shut down in onDestroy, so refreshes reuse
     * one auto-scroll task.
     */
    private ScheduledExecutorService scheduler;
    private GsonRequest<AdBean> adRequest;
    private AdBannerAdapter bannerAdapter;
    private int screenWidth;
    /**
     * Ten dot views in layout order; createBannerViews shows one per ad.
     */
    List<View> dotViews;
    /**
     * Last goods page requested. requestGoods adds 1 before each request and onRefresh sets it to
     * 0. The goods listeners subtract 1 when a page is refused or the request errors, so the next
     * request asks for that page again.
     */
    int pageNumber = 0;
    private List<Fragment> pages;
    private int pageCount = 0;
    private View firstDot, secondDot;
    /**
     * The two category page dots that setupCategoryPages shows or hides.
     */
    View[] dots;
    private ViewPager categoryPager;
    View typeContainer;
    private HomePagerAdapter categoryPagerAdapter;
    /**
     * Parallel with typeNames: showCategories reads both at the same index, so the two arrays must
     * keep the same length.
     */
    int[] imageResIds;
    String[] typeNames;
    /**
     * Allocated by requestTypes; showCategories builds the grid from typeItems, filled from the
     * local arrays.
     */
    List<Type> typeList;
    List<Type> typeItems;
    private GsonRequest<TypeBean> typeRequest;
    private ListView listView;
    PullDownView pullDownView;
    /**
     * Goods rows only; list positions are two higher because of the header rows.
     */
    List<Goods> goodsList;
    HomeGoodsAdapter goodsAdapter;
    EditText searchInput;
    private View headerView;
    private GsonRequest<GoodBean> goodsRequest;
    private View messageButton;
    private View searchButton;
    private View titleOverlay;
    /**
     * Upper end of the title overlay's alpha, reached once the banner has moved its height minus
     * the title height.
     */
    private float maxAlpha = 255;
    /**
     * Banner top on screen at the first scroll callback; 0 means not yet captured.
     */
    private int scrollBaseline = 0;
    /**
     * Read once in onCreate and sent with every goods request.
     */
    private String userId = "";

    public HomeFragment() {
    }

    private String resolveString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Sets up the list and then sends the first goods request, so findViews must already have set
     * pullDownView, listView and goodsList.
     */
    private void initListView() {
        listView.setSelector(R.color.transparent);
        listView.setDivider(getResources().getDrawable(R.color.transparent));
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        // The plain header goes in first and headerView second, giving the two header rows that
        // onItemClick skips.
        pullDownView.addhead();
        pullDownView.addhead(headerView);
        goodsAdapter = new HomeGoodsAdapter(this);
        listView.setAdapter(goodsAdapter);
        // Load-more starts enabled; GoodsListSuccessListener turns it off when a page comes back
        // short.
        pullDownView.enableAutoFetchMore(true, 1);
        pullDownView.setShowFooter();
        pullDownView.setShowHeader();
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(this);
        listView.setOnScrollListener(this);
        requestGoods();
        gestureDetector = new GestureDetector(context, new HomeScrollGestureListener(this));
    }

    /**
     * Splits the types into pages of eight, one TypeGridFragment each, with the remainder on a
     * shorter last page. Example: 11 types give 11 % 8 = 3, so pageCount is 2, page 0 holds 8 and
     * page 1 holds 3.
     */
    void setupCategoryPages(int resultLength, List<Type> typeList) {
        pages = new ArrayList<>();
        if (resultLength % 8 == 0) {
            pageCount = resultLength / 8;
        } else {
            pageCount = resultLength / 8 + 1;
        }
        for (int i = 0; i < pageCount; i++) {
            TypeGridFragment fragment;
            if (!(resultLength % 8 == 0) && (i == pageCount - 1)) {
                fragment = new TypeGridFragment(context, (resultLength % 8), i, typeList, screenWidth);
            } else {
                fragment = new TypeGridFragment(context, 8, i, typeList, screenWidth);
            }
            pages.add(fragment);
        }
        // With one page every dot is hidden; otherwise the first pageCount dots are shown and
        // reset to normal, and the rest are hidden.
        for (int i = 0; i < dots.length; i++) {
            if (pageCount == 1) {
                dots[i].setVisibility(View.GONE);
            } else if (pageCount > i) {
                dots[i].setVisibility(View.VISIBLE);
                dots[i].setBackgroundResource(R.drawable.dot_normal);
            } else {
                dots[i].setVisibility(View.GONE);
            }
        }
        dots[0].setBackgroundResource(R.drawable.dot_focused);
        categoryPagerAdapter = new HomePagerAdapter(this, getChildFragmentManager(), pages);
        categoryPager.setAdapter(categoryPagerAdapter);
        categoryPager.setOnPageChangeListener(new IndicatorPageListener(this));
        categoryPager.setOnTouchListener(new CategoryTouchListener(this));
    }

    /**
     * Reads the screen width that later sizes the banner, the category pager and the banner
     * images, so this must run before those steps.
     */
    private void findViews(View view) {
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        goodsList = new ArrayList<>();
        pullDownView = (PullDownView) view.findViewById(R.id.pulldown_view);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        searchInput = (EditText) view.findViewById(R.id.search_input);
        messageButton = view.findViewById(R.id.message_button);
        messageButton.setOnClickListener(this);
        titleOverlay = view.findViewById(R.id.title_overlay);
        searchButton = view.findViewById(R.id.search_button);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new NoOpClickListener(this));
    }

    private void loadAds() {
        adList = new ArrayList<>();
        requestAds();
    }

    /**
     * Plays a fade plus a slide-in on the banner container; the slide starts 100 ms after the fade
     * begins.
     */
    private void setupBannerAnimation(View view) {
        dotContainer = (LinearLayout) view.findViewById(R.id.dot_container);
        bannerContainer = (RelativeLayout) view.findViewById(R.id.banner_container);
        bannerPager = (ViewPager) view.findViewById(R.id.ad_pager);
        bannerAnimation = new AnimationSet(true);
        Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_w_alpha);
        Animation translate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_w_translate_left);
        translate.setStartOffset(100);
        bannerAnimation.addAnimation(alpha);
        bannerAnimation.addAnimation(translate);
        bannerContainer.startAnimation(bannerAnimation);
        // Height is half the screen width: a 1080 px wide screen gives 540 px.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.5));
        bannerContainer.setLayoutParams(bannerParams);
    }

    /**
     * On success, the banner is rebuilt from the response. onDestroy cancels the request by adTag.
     */
    private void requestAds() {
        // Each call replaces adRequest; an earlier request still pending is not cancelled here,
        // but it also carries adTag.
        adRequest = new GsonRequest<>("http://203.0.113.10/api/index.php/getad", AdBean.class, new DefaultApiParams()
                .typeParams("1"), new AdSuccessListener(this), new HomeAdErrorListener(this));
        adRequest.setTag(adTag);
        requestQueue.add(adRequest);
    }

    private void setupCategoryViews(View view) {
        typeContainer = view.findViewById(R.id.type_container);
        // Only runs while categoryPager is not this header's pager, so later calls with the same
        // header keep the existing pager and send no type request.
        if (categoryPager != view.findViewById(R.id.type_pager)) {
            firstDot = view.findViewById(R.id.dot_1);
            secondDot = view.findViewById(R.id.dot_2);
            dots = new View[]{firstDot, secondDot};
            categoryPager = (ViewPager) view.findViewById(R.id.type_pager);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) categoryPager.getLayoutParams();
            params.height = screenWidth / 2;
            categoryPager.setLayoutParams(params);
            requestTypes();
        }
    }

    /**
     * Rebuilds the banner from adList: new image and dot views, a new adapter, then one image load
     * per ad. Example: three ads give three ImageViews and show dots one to three, with the first
     * focused.
     */
    final void displayBanner() {
        prepareBanner();
        for (int i = 0; i < bannerImages.size(); i++) {
            currentAd = adList.get(i);
            bannerImages.get(i).setScaleType(ImageView.ScaleType.FIT_XY);
            // Images are loaded at screenWidth by screenWidth × 0.5649, for example 1080 by 610,
            // while the container is screenWidth × 0.5 tall; FIT_XY stretches them to the view.
            displayImageAware(new HackyImageViewAware(bannerImages.get(i), screenWidth, (int) (screenWidth * 0.5649)), currentAd.getImage());
        }
        // The auto-scroll task starts once, 1 s after the first banner and then every 4 s; later
        // calls keep that schedule.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new BannerAutoScroller(this), 1, 4, TimeUnit.SECONDS);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    private void prepareBanner() {
        createBannerViews();
        setupBannerPager();
    }

    private void createBannerViews() {
        bannerImages = new ArrayList<>();
        // With an empty adList the banner gets no pages and no dot is made visible.
        for (int i = 0; i < adList.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImages.add(imageView);
        }

        dotViews = new ArrayList<>();
        dotViews.add(dotContainer.findViewById(R.id.dot_one));
        dotViews.add(dotContainer.findViewById(R.id.dot_two));
        dotViews.add(dotContainer.findViewById(R.id.dot_three));
        dotViews.add(dotContainer.findViewById(R.id.dot_four));
        dotViews.add(dotContainer.findViewById(R.id.dot_five));
        dotViews.add(dotContainer.findViewById(R.id.dot_six));
        dotViews.add(dotContainer.findViewById(R.id.dot_seven));
        dotViews.add(dotContainer.findViewById(R.id.dot_eight));
        dotViews.add(dotContainer.findViewById(R.id.dot_night));
        dotViews.add(dotContainer.findViewById(R.id.dot_ten));

        for (int i = 0; i < adList.size(); i++) {
            dotViews.get(i).setVisibility(View.VISIBLE);
            dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
        }
        if (adList.size() > 0) {
            dotViews.get(0).setBackgroundResource(R.drawable.dot_focused);
        }
    }

    /**
     * Each call makes a new adapter and new listeners, so the pager shows the bannerImages just
     * built.
     */
    private void setupBannerPager() {
        bannerAdapter = new AdBannerAdapter(this);
        bannerAdapter.notifyDataSetChanged();
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(new BannerPageListener(this));
        bannerPager.setOnTouchListener(new BannerTouchListener(this));
    }

    /**
     * typeItems is reset here and showCategories only appends to it, so each request starts the
     * grid from an empty list.
     */
    private void requestTypes() {
        typeItems = new ArrayList<>();
        typeList = new ArrayList<>();
        imageResIds = new int[]{
                R.drawable.second_hand_cellphone,
                R.drawable.second_hand_maijialiubiggift, R.drawable.second_hand_dujia, R.drawable.second_hand_yishu,
                R.drawable.second_hand_sports, R.drawable.second_hand_xingganshenghuo, R.drawable.second_hand_daiyue,
                R.drawable.second_hand_muying, R.drawable.second_hand_type_9, R.drawable.second_hand_book,
                R.drawable.second_hand_peijian
        };
        typeNames = new String[]{resolveString(R.string.digital),
                resolveString(R.string.light_luxuries),
                resolveString(R.string.travel_individual), resolveString(R.string.art_supplies),
                resolveString(R.string.sports_outdoor), resolveString(R.string.sex_life_body),
                resolveString(R.string.type_7), resolveString(R.string.Maternal_and_infant),
                resolveString(R.string.type_9), resolveString(R.string.book),
                resolveString(R.string.accessories)};
        // onDestroy cancels the request by typeTag.
        typeRequest = new GsonRequest<>("http://203.0.113.10/api/index.php/good_type", TypeBean.class, new DefaultApiParams()
                .goodTypeParams(), new HomeTypeResponseListener(this), new HomeTypeErrorListener(this));
        typeRequest.setTag(typeTag);
        requestQueue.add(typeRequest);
    }

    /**
     * Builds one Type per entry of the local name and image arrays, not from typeList; the
     * container is hidden only if typeNames is empty.
     */
    final void showCategories() {
        for (int i = 0; i < typeNames.length; i++) {
            Type type = new Type();
            type.setImg(imageResIds[i]);
            type.setType(typeNames[i]);
            typeItems.add(type);
        }
        if (typeItems.size() > 0) {
            setupCategoryPages(typeItems.size(), typeItems);
        } else {
            typeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Increments pageNumber before sending. After a refresh sets it to 0, this asks for page 1,
     * and the success listener then clears the list.
     */
    final void requestGoods() {
        pageNumber = pageNumber + 1;
        goodsRequest = new GsonRequest<>("http://203.0.113.10/api/index.php/goods_list", GoodBean.class, new DefaultApiParams()
                .searchParams("0", "", "", "", "1", pageNumber + "", userId), new GoodsListSuccessListener(this), new GoodsListErrorListener(this));
        goodsRequest.setTag(goodsTag);
        requestQueue.add(goodsRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_button:
                // Needs both the login flag and a non-empty user id; otherwise the login screen
                // opens instead of messages.
                if (Utils.getIsLogin(context) && !Utils.getUserId(context).equals("")) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        initAnalytics(context);
        requestQueue = RequestQueueHolder.getQueue();
        this.userId = Utils.getUserId(this.context);
    }

    /**
     * Order matters: findViews sets the screen width and list views, initListView sends the goods
     * request, and the header's banner views must exist before loadAds so the ad response can fill
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.headerView = LayoutInflater.from(this.context).inflate(R.layout.home_top, null);
        findViews(view);
        initListView();
        setupBannerAnimation(this.headerView);
        setupCategoryViews(this.headerView);
        loadAds();
        bannerScheduler = new UpdateReceiver(this);
        bannerScheduler.register();
        return view;
    }

    /**
     * Stops the receiver and the auto-scroll, then cancels each tagged request so its listeners
     * are not called into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (bannerScheduler != null) {
            bannerScheduler.unregister();
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        if (requestQueue != null) {
            requestQueue.cancelAll(adTag);
            requestQueue.cancelAll(typeTag);
            requestQueue.cancelAll(goodsTag);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // The header rows at positions 0 and 1 take taps too, but hold no goods.
        if (position < 2) {
            return;
        }
        // Two analytics events are recorded before the detail screen opens.
        StatsAgent.onEvent(this.context, "click");
        StatsAgent.onEvent(this.context, "2huo_3");
        Intent intent = new Intent();
        intent.setClass(this.context, GoodsDetailActivity.class);
        // the list carries two header views
        intent.putExtra("shopId", this.goodsList.get(position - 2).getShop_id());
        startActivity(intent);
    }

    /**
     * Load-more requests the next page; pageNumber tracks which one.
     */
    @Override
    public void onMore() {
        requestGoods();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsAgent.onPause(context);
    }

    /**
     * Refresh starts from page 0 again and reloads ads, types and goods; the first goods page
     * replaces the list.
     */
    @Override
    public void onRefresh() {
        pageNumber = 0;
        pageCount = 0;
        requestAds();
        requestTypes();
        requestGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsAgent.onResume(context);
    }

    /**
     * Fades the title overlay in as the banner scrolls away. Example: baseline top 300, banner 540
     * tall, title 140 tall, so the range is 400; a banner top of 100 gives offset 200 and alpha
     * 255 × 200 / 400 = 127.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (bannerPager != null) {
            int[] xy = new int[2];
            int[] xy2 = new int[2];
            bannerPager.getLocationOnScreen(xy);

            int top = xy[1];

            if (scrollBaseline == 0) {
                scrollBaseline = top;
            }

            int bannerHeight = bannerPager.getHeight();
            titleOverlay.getLocationOnScreen(xy2);

            int titleHeight = titleOverlay.getHeight();
            titleOverlay.setBackgroundColor(getResources().getColor(R.color.app_blue_zhuti_baise));
            int offset = Math.abs(top - scrollBaseline);
            // Capped at the range, so alpha stops at 255 once the banner has moved its height
            // minus the title height.
            offset = offset > (bannerHeight - titleHeight) ? (bannerHeight - titleHeight) : offset;
            titleOverlay.getBackground().setAlpha((int) (maxAlpha * offset / (bannerHeight - titleHeight)));

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * Returning false lets the list handle every touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
