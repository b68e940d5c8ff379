/*
 * Shows the goods of one category, named by the "typeId" and "type" extras, in a paged pull-down
 * list. Above the list sit three filter tabs: school, price range and sort order. initViews sets
 * up the list, loads the first goods page, requests the school and price lists, and builds a fixed
 * four-entry sort list. Tapping a tab calls updateFilterList, which copies that tab's entries into
 * displayList as School objects, so one adapter and one list view serve all three tabs, and then
 * opens the panel. The search fields schoolId, schoolName, sortId and pageNumber are sent with
 * every goods request, and the listener classes built with this activity can reach them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.bean.Goods;
import com.jalmetor.pj.erhuo.bean.Price;
import com.jalmetor.pj.erhuo.bean.PriceBean;
import com.jalmetor.pj.erhuo.bean.School;
import com.jalmetor.pj.erhuo.bean.SchoolBean;
import com.jalmetor.pj.erhuo.bean.Sort;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 分类详情页面
 * 
 */
public class TypeDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnPullDownListener {

	Context context;
	View emptyView;
	DisplayMetrics metrics;
	private ProgDialog progDialog;
	private RotateAnimation arrowAnim;

	private TextView titleText;
	private View backView;

	private String typeId = "";
	private String typeName;

	List<Goods> goodsList;
	/**
	 * Filled by updateFilterList just before filterAdapter is notified. schoolList, priceList and
	 * sortList keep the source data, while this list is rebuilt from one of them on every tab
	 * switch.
	 */
	List<School> displayList;
	List<School> schoolList;
	List<Price> priceList;
	private List<Sort> sortList;

	PullDownView pullDownView;
	private ListView goodsListView;
	ListView filterListView;
	TypeDetailGoodsAdapter goodsAdapter;
	private SchoolAdapter filterAdapter;

	private View filterSchoolView;
	private View filterPriceView;
	private View filterSortView;
	View filterPanel;

	ImageView schoolArrow;
	ImageView priceArrow;
	ImageView sortArrow;

	/**
	 * Not read in this class. They are package-private, so the filter listener objects built with
	 * this activity can track which tab is open.
	 */
	boolean schoolSelected = false;
	boolean priceSelected = false;
	boolean sortSelected = false;

	private String currentUserId = "";
	String schoolId = ""; // 搜索参数
	String schoolName = ""; // 搜索参数
	/**
	 * Starts as "1", the id initFilters gives to the sort_time entry. The first goods load
	 * therefore uses that order before any tab is touched.
	 */
	String sortId = "1"; // 搜索参数
	/**
	 * loadGoods increments this before each request, so 0 means the next load fetches page 1.
	 */
	int pageNumber = 0; // 搜索参数

	private RequestQueue requestQueue;
	private GsonRequest<SchoolBean> schoolRequest;
	private GsonRequest<PriceBean> priceRequest;
	private GsonRequest<GoodBean> goodsRequest;

	private final String schoolTag = "GET_SCHOOL";
	private final String priceTag = "GET_PRICE";
	private final String goodsTag = "GET_GOODS";

	@SuppressWarnings("deprecation")
	private void initViews() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		goodsList = new ArrayList<Goods>();
		displayList = new ArrayList<School>();
		schoolList = new ArrayList<School>();
		priceList = new ArrayList<Price>();
		sortList = new ArrayList<Sort>();
		goodsAdapter = new TypeDetailGoodsAdapter(this);
		filterAdapter = new SchoolAdapter(this);
		pullDownView = (PullDownView) findViewById(R.id.goods_list);
		pullDownView.setOnPullDownListener(this);
		goodsListView = pullDownView.getListView();
		goodsListView.setSelector(R.color.all_trans);
		goodsListView.setDivider(getResources().getDrawable(R.color.all_trans));
		goodsListView.setDividerHeight(0);
		goodsListView.setVerticalScrollBarEnabled(false);
		pullDownView.addhead();
		goodsListView.setAdapter(goodsAdapter);
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		goodsListView.setOnItemClickListener(this);
		// These calls only queue requests. Volley delivers responses on the main thread after
		// onCreate returns, and by then the filter views looked up below are bound.
		loadGoods();
		initFilters();

		filterListView = (ListView) findViewById(R.id.goods_filter_list);
		filterListView.setSelector(R.color.all_trans);
		filterListView.setDivider(getResources().getDrawable(R.color.all_trans));
		filterListView.setDividerHeight(0);
		filterListView.setVerticalScrollBarEnabled(false);
		filterListView.setAdapter(filterAdapter);

		filterSchoolView = findViewById(R.id.goods_filter_school);
		filterPriceView = findViewById(R.id.goods_filter_price);
		filterSortView = findViewById(R.id.goods_filter_sort);
		filterPanel = findViewById(R.id.goods_filter_panel);
		schoolArrow = (ImageView) findViewById(R.id.goods_filter_school_arrow);
		priceArrow = (ImageView) findViewById(R.id.goods_filter_price_arrow);
		sortArrow = (ImageView) findViewById(R.id.goods_filter_sort_arrow);
		emptyView = findViewById(R.id.empty_view);

		filterSchoolView.setOnClickListener(new SchoolFilterClickListener(TypeDetailActivity.this));
		filterPriceView.setOnClickListener(new PriceFilterClickListener(TypeDetailActivity.this));
		filterSortView.setOnClickListener(new SortFilterClickListener(TypeDetailActivity.this));
		filterListView.setOnItemClickListener(new SchoolItemClickListener(TypeDetailActivity.this));
		filterPanel.setOnClickListener(new ResetFiltersClickListener(TypeDetailActivity.this));
	}

	/**
	 * type 1 shows schools, 2 shows price ranges and 3 shows sort options. Price and sort entries
	 * are wrapped in School objects, with the range or sort text as the name and its id as
	 * school_id. For example, type 3 after initFilters gives four rows. The chosen tab's arrow
	 * gets arrowAnim and the other two arrows are reset. Any other type leaves displayList
	 * unchanged but still opens the panel.
	 */
	void updateFilterList(int type) {
		switch (type) {
		case 1:
			displayList.clear();
			displayList.addAll(schoolList);
			schoolArrow.startAnimation(arrowAnim);
			priceArrow.clearAnimation();
			sortArrow.clearAnimation();
			break;
		case 2:
			displayList.clear();
			if (priceList.size() > 0) {
				for (int index = 0; index < priceList.size(); index++) {
					School price = new School();
					price.setSchool(priceList.get(index).getRange());
					price.setSchool_id(priceList.get(index).getRange_id());
					displayList.add(price);
				}
			}
			priceArrow.startAnimation(arrowAnim);
			schoolArrow.clearAnimation();
			sortArrow.clearAnimation();
			break;
		case 3:
			displayList.clear();
			if (sortList.size() > 0) {
				for (int index = 0; index < sortList.size(); index++) {
					School sort = new School();
					sort.setSchool(sortList.get(index).getSort());
					sort.setSchool_id(sortList.get(index).getSort_id());
					displayList.add(sort);
				}
			}
			sortArrow.startAnimation(arrowAnim);
			schoolArrow.clearAnimation();
			priceArrow.clearAnimation();
			break;
		}
		filterAdapter.notifyDataSetChanged();
		filterPanel.setVisibility(View.VISIBLE);
		filterListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		filterAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a dialog only when none exists, so a later title is ignored while a dialog is open.
	 * dismissProgress sets the field to null, so the next call gets a fresh dialog.
	 */
	private void showProgress(String title) {
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(title + "...");
		}
		progDialog.show();
	}

	/**
	 * Sends typeId, an empty second search value and the current filter fields. onRefresh resets
	 * pageNumber to 0, so its request asks for page "1", and each onMore after that asks for "2",
	 * "3" and so on.
	 */
	final void loadGoods() {
		pageNumber++;
		ApiParams param = new DefaultApiParams();
		goodsRequest = new GsonRequest<GoodBean>("http://203.0.113.10/api/index.php/goods_list", GoodBean.class,
				param.searchParams(typeId, "", schoolId, schoolName, sortId, pageNumber + "", currentUserId),
				new GoodsListResponseListener(TypeDetailActivity.this), new TypeDetailGoodsErrorListener(
						TypeDetailActivity.this));
		goodsRequest.setTag(goodsTag);
		requestQueue.add(goodsRequest);
	}

	/**
	 * The sort entries are built locally and are ready at once. The school and price lists fill
	 * only when their responses arrive, and only the school request opens the progress dialog.
	 */
	private void initFilters() {
		loadSchools();
		loadPrices();
		// Insertion order sets the rows of the sort tab: an entry with an empty id first, then ids
		// "1" to "3" labelled with the sort_time, sort_pri_asc and sort_pri_desc strings.
		Sort sort0 = new Sort();
		sort0.setSort(getResources().getString(R.string.sort_item));
		sort0.setSort_id("");

		Sort sort1 = new Sort();
		sort1.setSort(getResources().getString(R.string.sort_time));
		sort1.setSort_id("1");

		Sort sort2 = new Sort();
		sort2.setSort(getResources().getString(R.string.sort_pri_asc));
		sort2.setSort_id("2");

		Sort sort3 = new Sort();
		sort3.setSort(getResources().getString(R.string.sort_pri_desc));
		sort3.setSort_id("3");

		sortList.add(sort0);
		sortList.add(sort1);
		sortList.add(sort2);
		sortList.add(sort3);
	}

	private void loadSchools() {
		showProgress("加载中");
		ApiParams param = new DefaultApiParams();
		schoolRequest = new GsonRequest<SchoolBean>("http://203.0.113.10/api/index.php/getschool", SchoolBean.class,
				param.schoolParams(), new DataSchoolResponseListener(TypeDetailActivity.this),
				new TypeDetailErrorListener(TypeDetailActivity.this));
		schoolRequest.setTag(schoolTag);
		requestQueue.add(schoolRequest);
	}

	private void loadPrices() {
		ApiParams param = new DefaultApiParams();
		// Price failures go to ErrorToastListener. The school request uses TypeDetailErrorListener
		// instead.
		priceRequest = new GsonRequest<PriceBean>("http://203.0.113.10/api/index.php/getrange", PriceBean.class, param
				.rangeParams(), new PriceResponseListener(TypeDetailActivity.this), new ErrorToastListener(
				TypeDetailActivity.this));
		priceRequest.setTag(priceTag);
		requestQueue.add(priceRequest);
	}

	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_detail);

		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		currentUserId = Utils.getUserId(context);
		typeId = getIntent().getStringExtra("typeId");
		backView = findViewById(R.id.center_first);
		backView.setOnClickListener(new FinishClickListener(TypeDetailActivity.this));
		titleText = (TextView) findViewById(R.id.center_second);
		typeName = getIntent().getStringExtra("type");
		titleText.setText(typeName);
		// Rotates from 0 to -180 degrees about the view's centre. A duration of 0 with fillAfter
		// makes the flip instant, and it holds until clearAnimation is called.
		arrowAnim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		arrowAnim.setInterpolator(new LinearInterpolator());
		arrowAnim.setDuration(0);
		arrowAnim.setFillAfter(true);

		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(context, GoodsDetailActivity.class);
		intent.putExtra("shopId", goodsList.get(
				position - 1).getShop_id());
		startActivity(intent);
	}

	@Override
	public void onMore() {
		loadGoods();
	}

	@Override
	public void onRefresh() {
		// Resets paging so the refresh asks for page 1 with the current filters.
		pageNumber = 0;
		loadGoods();
	}

	@Override
	public void onDestroy() {
		// The queue is null only if onCreate stopped before fetching it. All three tags are
		// cancelled, so no goods, school or price response reaches the finished activity.
		if (requestQueue != null) {
			requestQueue.cancelAll(goodsTag);
			requestQueue.cancelAll(schoolTag);
			requestQueue.cancelAll(priceTag);
		}
		super.onDestroy();
	}
}
