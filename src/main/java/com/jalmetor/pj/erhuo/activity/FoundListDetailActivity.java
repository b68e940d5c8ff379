/*
 * Shows one forum plate and its paged list of topics. onCreate reads the plate's title, image,
 * counts and id from intent extras and registers a LoginReceiver. It then builds the top bar, two
 * list headers (plate info and a tab row) plus a floating tab bar, fills the plate header and
 * requests the first page. Each page comes from a tagged GsonRequest built from plateId, pageIndex
 * and sortType, and FoundListResponseListener receives the reply. Switching tabs, pulling to
 * refresh and returning from a successful post each reset pageIndex to 0 before reloading, while
 * onMore asks for the next page. onItemClick reads rows from the static noteList.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.ui.FoundListAdapter;
import com.jalmetor.pj.erhuo.bean.Note;
import com.jalmetor.pj.erhuo.bean.NoteBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.CircleImageView;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class FoundListDetailActivity extends BaseActivity implements View.OnClickListener, 
AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	/**
	 * Starts GONE. Its topic and message buttons share click cases with the in-list tab row, so
	 * either control switches the tab.
	 */
	RelativeLayout floatingTabBar;
	PopupWindow popupMenu;
	private TextView plateTitle, plateDetail, plateTodayTopic, plateBrowse, plateTotalTopic;
	private View rootView, headerView, topBarView, plateHeaderView, tabHeaderView, addButtonView;
	private TextView topicTabText, noteTabText, titleText, topicTabUnderline, noteTabUnderline;
	private RelativeLayout topicTabBackground, noteTabBackground;
	CircleImageView headImage;
	ImageView postImageButton;
	private ImageView plateImage;
	private ListView listView;
	PullDownView pullDownView;
	FoundListAdapter noteAdapter;
	Context context;
	Animation slideInAnim, slideOutAnim;
	private RequestQueue requestQueue;
	private GsonRequest<NoteBean> noteRequest;
	
	private final String requestTag = "GET_NOTE";
	private LoginReceiver loginReceiver;
	private String imageUrl, title, detail, totalTopicNum, todayTopicNum, browseNum, plateId;
	
	RelativeLayout topicTabContainer;
	private RelativeLayout topicTabButton, noteTabButton;
	private TextView topicTabLabel, topicTabIndicator, noteTabLabel, noteTabIndicator;
	int[] location = new int[2];
	int[] floatingTabLocation = new int[2];
	/**
	 * 0 is the topic tab, paired with sortType "1"; 1 is the message tab, paired with sortType
	 * "2". onClick always changes the two together.
	 */
	private int currentTab = 0;
	
	/**
	 * pageIndex holds the last page requested. Because loadNotes increments it before sending, a
	 * value of 0 means the next load asks for page 1.
	 */
	int pageIndex = 0, slideOutState = 0, slideInState = 0;
	private String sortType = "1";
	boolean dragging = false, touchReleased = true, slideBackPending = false;
	/**
	 * This list is static, so every instance of the screen shares it. Each onCreate replaces it
	 * with a new empty list.
	 */
	public static List<Note> noteList;
	
	String userId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_list_detail);
		
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		userId = Utils.getUserId(context);
		noteList = new ArrayList<Note>();
		
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		loginReceiver = new LoginReceiver(this);
		loginReceiver.register();
		
		// A missing extra leaves its field null. fillPlateHeader treats null the same as an empty
		// string.
		if (getIntent() != null) {
			imageUrl = getIntent().getStringExtra("image_url");
			title = getIntent().getStringExtra("title");
			detail = getIntent().getStringExtra("detail");
			totalTopicNum = getIntent().getStringExtra("total_topic_num");
			todayTopicNum = getIntent().getStringExtra("today_topic_num");
			browseNum = getIntent().getStringExtra("browse_num");
			plateId = getIntent().getStringExtra("plateId");
		}
		
		// The order matters. plateId must be read before initHeaderViews, because initListView
		// passes it to the adapter. The views must be bound before fillPlateHeader writes into
		// them. loadNotes runs last.
		bindTopBar();
		initHeaderViews();
		fillPlateHeader();
		loadNotes();
	}
	
	private void bindTopBar() {
		topBarView = findViewById(R.id.top_back_button1);
		
		topBarView.setOnClickListener(new FoundBackClickListener(this));
		
		titleText = (TextView) findViewById(R.id.top_bar_text);
	}
	
	@SuppressLint("CutPasteId") 
	private void initHeaderViews() {
		rootView = findViewById(R.id.found_list_detail_layout);
		addButtonView = findViewById(R.id.found_list_detail_add);
		
		// 版块头部
		plateHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_found_list_detail_head, null);
		plateImage = (ImageView) plateHeaderView.findViewById(R.id.found_list_detail_list_item_img);
		plateTitle = (TextView) plateHeaderView.findViewById(R.id.found_list_detail_title);
		plateDetail = (TextView) plateHeaderView.findViewById(R.id.found_list_detail_content);
		plateTodayTopic = (TextView) plateHeaderView.findViewById(R.id.found_list_detail_today_topic);
		plateBrowse = (TextView) plateHeaderView.findViewById(R.id.found_list_detail_browse);
		plateTotalTopic = (TextView) plateHeaderView.findViewById(R.id.found_list_detail_sum);
		
		// 话题、消息的头部
		tabHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_found_list_tab_block, null);
		// The view was inflated with no parent, so its root layout params are lost; the 40 dp
		// height has to be set explicitly before it is added as a list header.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				Utils.dip2px(context, 40));
		tabHeaderView.setLayoutParams(layoutParams);
		
		topicTabContainer = (RelativeLayout) tabHeaderView.findViewById(R.id.found_list_tab_top);
		// 话题2
		topicTabButton = (RelativeLayout) tabHeaderView.findViewById(R.id.found_list_tab_top_topic);
		topicTabButton.setOnClickListener(this);
		topicTabLabel = (TextView) tabHeaderView.findViewById(R.id.found_list_topic_label);
		topicTabIndicator = (TextView) tabHeaderView.findViewById(R.id.line_unselected_topic);
		// 消息2
		noteTabButton = (RelativeLayout) tabHeaderView.findViewById(R.id.found_list_tab_top_note);
		noteTabButton.setOnClickListener(this);
		noteTabLabel = (TextView) tabHeaderView.findViewById(R.id.found_list_note_label);
		noteTabIndicator = (TextView) tabHeaderView.findViewById(R.id.line_selected_note);
		
		// 发布话题
		postImageButton = (ImageView) findViewById(R.id.found_list_detail_new_plicy);
		postImageButton.setOnClickListener(this);
		
		floatingTabBar = (RelativeLayout) findViewById(R.id.found_list_topic_loading);
		floatingTabBar.setVisibility(View.GONE);
		
		topicTabBackground = (RelativeLayout) findViewById(R.id.found_list_detail_rectangle_topic);
		topicTabBackground.setOnClickListener(this);
		topicTabText = (TextView) findViewById(R.id.found_list_detail_rectangle_topic_tv);
		topicTabUnderline = (TextView) findViewById(R.id.found_list_detail_rectangle_topic_tv_choose);
		noteTabBackground = (RelativeLayout) findViewById(R.id.found_list_detail_rectangle_message);
		noteTabBackground.setOnClickListener(this);
		noteTabText = (TextView) findViewById(R.id.found_list_detail_rectangle_message_tv);
		noteTabUnderline = (TextView) findViewById(R.id.found_list_detail_rectangle_message_tv_choose);
		
		initListView();
		
		headImage = (CircleImageView) findViewById(R.id.found_list_detail_user_head);
		// The avatar comes from the URL stored by Utils.getHeadUrl, not from the intent extras.
		displayImage(headImage, Utils.getHeadUrl(context));
		
		addButtonView.setOnClickListener(new LoginCheckClickListener(this));
	}
	
	/**
	 * Every call creates a new full-screen PopupWindow and replaces the popupMenu reference. Taps
	 * on the popup's root layout go to DismissDialogClickListener, and the two entries go to their
	 * own listeners.
	 */
	final void showPopupMenu() {
		popupMenu = new PopupWindow(context);
		View popView = LayoutInflater.from(context).inflate(R.layout.layout_popup_found_list_detail, null);
		//设置宽度
        popupMenu.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        popupMenu.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹框背景
        popupMenu.setBackgroundDrawable(null);
        //设置点击空白地方,弹框消失
        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(true);
        //设置显示View
        popupMenu.setContentView(popView);
        //强制刷新状态
        popupMenu.update();
        
        LinearLayout popMainLayout = (LinearLayout) popView.findViewById(R.id.found_list_detail_layout);
        TextView myTopicView = (TextView) popView.findViewById(R.id.forum_mydiscuss);
        TextView myConsultView = (TextView) popView.findViewById(R.id.forum_myconsult);
        
        popMainLayout.setOnClickListener(new DismissDialogClickListener(this));
        myTopicView.setOnClickListener(new MyTopicClickListener(this));
        myConsultView.setOnClickListener(new MyConsultClickListener(this));
        
        // Shown centred on rootView, which must already be attached to the window.
        popupMenu.showAtLocation(rootView, Gravity.CENTER, 0, 0 );
	}
	
	@SuppressLint("HandlerLeak")
	private void initListView() {
		headerView = LayoutInflater.from(context).inflate(R.layout.head, null);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				Utils.dip2px(context, 55));
		headerView.setLayoutParams(layoutParams);
		
		pullDownView = (PullDownView) findViewById(R.id.found_list_topic_list);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setSelector(R.color.page_divide_background);
		listView.setDivider(this.getResources().getDrawable(R.color.page_divide_background));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(this);
		noteAdapter = new FoundListAdapter(context, plateId);
		// The plate header is added before the tab row, and pullDownView.addhead() runs before
		// setAdapter. onItemClick treats positions 0 to 2 as non-data rows and maps position 3 to
		// noteList index 0. Adding or removing a header here shifts that mapping.
		listView.addHeaderView(plateHeaderView);
		listView.addHeaderView(tabHeaderView);
		pullDownView.addhead();
		listView.setAdapter(noteAdapter);
		
		pullDownView.enableAutoFetchMore(true, 1);

		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		
		pullDownView.setOnTouchListener(new ScrollStateTouchListener(this));

		// The slide-in and slide-out animations report to their own listeners, which are built
		// with this activity.
		slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in);
		slideInAnim.setAnimationListener(new ListPanelShowAnimationListener(this));
		slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out);
		slideOutAnim.setAnimationListener(new ListPanelHideAnimationListener(this));
		
		listView.setOnScrollListener(new HeaderVisibilityScrollListener(this));
		listView.setOnTouchListener(new SlidePanelTouchListener(this));
	}
	
	/**
	 * 切换TAB标签选择状态
	 * */
	private void updateTabState() {
		// Updates both the in-list tab row and the floating bar, so the two always show the same
		// selection. It then reloads from page 1, using the sortType that onClick set just before
		// calling.
		if (currentTab == 0) {
			topicTabLabel.setTextColor(getResources().getColor(R.color.title_color));
			topicTabIndicator.setVisibility(View.VISIBLE);
			noteTabLabel.setTextColor(getResources().getColor(R.color.header_color));
			noteTabIndicator.setVisibility(View.GONE);
			
			topicTabText.setTextColor(getResources().getColor(R.color.title_color));
			topicTabUnderline.setVisibility(View.VISIBLE);
			noteTabText.setTextColor(getResources().getColor(R.color.header_color));
			noteTabUnderline.setVisibility(View.GONE);
		} else if(currentTab == 1) {
			topicTabLabel.setTextColor(getResources().getColor(R.color.header_color));
			topicTabIndicator.setVisibility(View.GONE);
			noteTabLabel.setTextColor(getResources().getColor(R.color.title_color));
			noteTabIndicator.setVisibility(View.VISIBLE);
			
			topicTabText.setTextColor(getResources().getColor(R.color.header_color));
			topicTabUnderline.setVisibility(View.GONE);
			noteTabText.setTextColor(getResources().getColor(R.color.title_color));
			noteTabUnderline.setVisibility(View.VISIBLE);
		}
		
		pageIndex = 0;
		loadNotes();
	}
	
	private void fillPlateHeader() {
		// The title fills two places. When it is missing, the top bar falls back to "话题" and the
		// plate header shows an empty string.
		if (title != null && title.length() > 0) {
			titleText.setText(title);
		} else {
			titleText.setText("话题");
		}
		
		if (imageUrl != null && imageUrl.length() > 0) {
			displayImage(plateImage, imageUrl);
		} else {
			plateImage.setImageResource(R.drawable.notpic);
		}
		
		if (title != null && title.length() > 0) {
			plateTitle.setText(title);
		} else {
			plateTitle.setText("");
		}
		
		if (detail != null && detail.length() > 0) {
			plateDetail.setText(detail);
		} else {
			plateDetail.setText("");
		}
		
		// The count is appended to a string resource. For example, "12" shows as that label
		// followed by 12; a missing count clears the view.
		if (todayTopicNum != null && todayTopicNum.length() > 0) {
			String body = getResources().getString(R.string.home_page_item_today_topic);
			plateTodayTopic.setText(body + todayTopicNum);
		} else {
			plateTodayTopic.setText("");
		}
		
		if (browseNum != null && browseNum.length() > 0) {
			plateBrowse.setText(browseNum);
		} else {
			plateBrowse.setText("");
		}
		
		if (totalTopicNum != null && totalTopicNum.length() > 0) {
			plateTotalTopic.setText(totalTopicNum);
		} else {
			plateTotalTopic.setText("");
		}
	}
	
	private void loadNotes() {
		// The page number is incremented before the request is built. After onRefresh sets
		// pageIndex to 0 the request asks for "1", and the next onMore asks for "2".
		pageIndex += 1;
		Class<NoteBean> cls = NoteBean.class; 
		ApiParams params = new DefaultApiParams();
		noteRequest = new GsonRequest<NoteBean>("http://203.0.113.10/api/index.php/topic_list", cls, 
				params.plateParams(plateId, pageIndex + "", sortType), 
				new FoundListResponseListener(this), new FoundListErrorListener(this));
		noteRequest.setTag(requestTag);
		requestQueue.add(noteRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 10005 matches the startActivityForResult call in onClick. Only RESULT_OK reloads from
		// page 1.
		case 10005: // 刷新版块
			if (resultCode == RESULT_OK) {
				pageIndex = 0;
				loadNotes();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.found_list_detail_new_plicy:
			// A user who is not logged in is sent to LoginActivity without a request code, so
			// returning from there triggers no reload.
			if (Utils.getIsLogin(context)) {
				Intent intent = new Intent();
				intent.putExtra("plate_id", plateId);
				intent.putExtra("tag", "0");
				intent.setClass(context, ReleaseNoteActivity.class);
				startActivityForResult(intent, 10005);
			} else {
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				startActivity(intent);
			}
			break;
			
		case R.id.found_list_detail_rectangle_topic:
		case R.id.found_list_tab_top_topic:
			// Tapping the tab that is already selected does nothing, so it never reloads the same
			// list again.
			if (currentTab != 0) {
				currentTab = 0;
				sortType = "1";
				updateTabState();
			}
			break;
			
		case R.id.found_list_detail_rectangle_message:
		case R.id.found_list_tab_top_note:
			if (currentTab != 1) {
				currentTab = 1;
				sortType = "2";
				updateTabState();
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		if (loginReceiver != null) {
			loginReceiver.unregister();
		}
		if (requestQueue != null) {
			requestQueue.cancelAll(requestTag);
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 to 2 are the non-data rows noted in initListView. For example, a tap on
		// position 5 opens noteList.get(2).
		if (position > 2) {
			Intent intent = new Intent();
			intent.putExtra("topicId", noteList.get(position - 3).getTopic_id());
			intent.setClass(context, TopicDetailActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onMore() {
		loadNotes();
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes loadNotes request page 1 again.
		pageIndex = 0;
		loadNotes();
	}
}
