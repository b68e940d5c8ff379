/*
 * Builds the emoji picker: loads emoji images with their character names, splits them into pages
 * of 23 plus a delete cell, and shows each page as a grid in a ViewPager framed by two empty
 * padding pages, with one indicator dot per pager page. EmojiPageChangeListener updates
 * currentPage and the dots as pages change, and a cell click looks up the adapter for currentPage
 * to report either a delete press or a styled emoji span to the registered EmojiSelectListener.
 */
package com.jalmetor.pj.erhuo.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.MsgEmojiModle;
import com.jalmetor.pj.erhuo.common.EmojiParser;
import com.jalmetor.pj.erhuo.common.MsgFaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情拦控制类
 */
public class EmojiPanel implements AdapterView.OnItemClickListener {

	private Context context;
	private LayoutInflater inflater;

	private List<EmojiGridAdapter> emojiAdapters;
	private ArrayList<View> pageViews;
	private View rootView;

	private List<MsgEmojiModle> emojis = new ArrayList<MsgEmojiModle>(); // 所有表情集
	/**
	 * A page grid therefore holds 24 cells: these 23 plus the delete button.
	 */
	private int pageSize = 23;	// 每页显示数量
	public List<List<MsgEmojiModle>> pages = new ArrayList<List<MsgEmojiModle>>();

	/**
	 * Index into pages and emojiAdapters, always one less than the pager item; written by the page
	 * change listener.
	 */
	int currentPage = 0;
	ViewPager pager;
	/**
	 * One dot per pager page, padding pages included, so dot indexes match pager items.
	 */
	ArrayList<ImageView> pageDots;
	private LinearLayout dotContainer;

	
	
	public EmojiPanel(Context context,
			View rootView) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.rootView = rootView;

		this.pager = (ViewPager) this.rootView.findViewById(R.id.emojiPanpel);
		this.dotContainer = (LinearLayout) this.rootView.findViewById(R.id.dotContainer);

		// Order matters: init builds the grids from the pages that loadEmojis fills.
		this.loadEmojis();
		this.init();
	}

	/**
	 * 初始化表情主体布局
	 */
	@SuppressWarnings("deprecation")
	private void init() {
		this.initPages();	//  初始化分页
		this.initDots();	// 表情页面滚动提示
		this.initPager();
	}
	
	/** 每页需要显示23个表情，最后一个是删除按钮 */
	private List<MsgEmojiModle> buildPage(int curPage) {

		// Example with 50 emojis: page 2 starts at 46, its end of 69 is cut to 50, giving 4
		// emojis, 19 blank fillers and then the delete cell.
		int startIndex = curPage * this.pageSize;
		int endIndex = startIndex + this.pageSize;
		if (endIndex > this.emojis.size()) {
			endIndex = this.emojis.size();
		}
		List<MsgEmojiModle> list = new ArrayList<MsgEmojiModle>();

		list.addAll(this.emojis.subList(startIndex, endIndex));
		// 不足23个，则用空表情填充
		if (list.size() < this.pageSize) {
			for (int i = list.size(); i < this.pageSize; i++) {
				MsgEmojiModle emoji = new MsgEmojiModle();
				list.add(emoji);
			}
		}
		// After padding the size is always exactly 23, so every page gets the delete cell.
		if (list.size() == this.pageSize) {
			// 添加删除按钮
			MsgEmojiModle emoji = new MsgEmojiModle();
			emoji.setId(R.drawable.v_faceimg_del);
			list.add(emoji);
		}
		return list;
	}

	/**
	 * 初始化表情页面集合
	 */
	private void initPages() {
		this.pageViews = new ArrayList<View>();
		// left add an empty page
		View nullview = new View(this.context);
		// transparent background
		nullview.setBackgroundColor(Color.TRANSPARENT);
		// Left padding page at pager item 0, before the grids.
		pageViews.add(nullview);

		// 根据表情的页数，创建并设置页数的表情
		this.emojiAdapters = new ArrayList<EmojiGridAdapter>();
		for (int i = 0; i < pages.size(); i++) {
			GridView view = (GridView) inflater.inflate(R.layout.a_emoji_grid, null);
			EmojiGridAdapter adapter = new EmojiGridAdapter(context, pages.get(i));
			view.setSelector(R.drawable.v_chat_emoji_panel_bg);
			view.setAdapter(adapter);
			this.emojiAdapters.add(adapter);
			view.setOnItemClickListener(this);
			pageViews.add(view);
		}

		// right add an empty page
		View nullView2 = new View(this.context);
		// transparent background
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * 初始化表情页面滚动时的小圆点按钮
	 */
	private void initDots() {
		this.pageDots = new ArrayList<ImageView>();
		// The padding pages' dots are hidden, and dot 1 starts highlighted to match the starting
		// item.
		for (int i = 0; i < this.pageViews.size(); i++) {
			ImageView point = new ImageView(this.context);
			point.setBackgroundResource(R.drawable.v_chat_page_dot1);
			LinearLayout.LayoutParams parems = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, 
							ViewGroup.LayoutParams.WRAP_CONTENT));
			// These LayoutParams values are pixels, not density-independent units.
			parems.leftMargin = 10;
			parems.rightMargin = 10;
			parems.width = 8;
			parems.height = 8;
			this.dotContainer.addView(point, parems);
			if (i == 0 || i == this.pageViews.size()-1) {
				point.setVisibility(View.GONE);
			}
			if (i == 1) {
				point.setBackgroundResource(R.drawable.v_chat_page_dot2);
			}
			this.pageDots.add(point);
		}
	}

	/**
	 * 初始化表情页面
	 */
	private void initPager() {
		// 填充表情页面集合ViewPage
		pager.setAdapter(new EmojiPagerAdapter(this.pageViews));
		// 设置开始页
		pager.setCurrentItem(1);
		// Set by hand because the listener is attached only afterwards and misses this first
		// selection.
		currentPage = 0;
		// 页面滚动监听
		pager.setOnPageChangeListener(new EmojiPageChangeListener(this));
		
	}

	/**
	 * 加载表情
	 */
	private void loadEmojis() {
		int allPage = 1;
		try {
			int length = MsgFaceUtils.faceImgs.length;
			for (int i = 0; i < length; i++) {
				int faceImg = MsgFaceUtils.faceImgs[i];
				// Zero entries are skipped; names are read from the parallel array at the same
				// index.
				if (faceImg != 0) {
					MsgEmojiModle emoji = new MsgEmojiModle();
					emoji.setId(faceImg);
					emoji.setCharacter(MsgFaceUtils.faceImgNames[i]);
					emojis.add(emoji);
				}
			}

			// 50 emojis give 50 / 23 = 2.17, then 3 pages; an exact multiple such as 46 gives 2.
			// Even no emojis keep one page, which holds the delete cell.
			double d = Math.max(1, (double) emojis.size() / this.pageSize);

			allPage = (int) Math.ceil(d);

			for (int page = 0; page < allPage; page++) {
				pages.add(buildPage(page));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 表情页切换时，底部页指示器效果
	 */
	public void selectDot(int position) {

		// Starts at 1 since dot 0 belongs to the hidden left padding page.
		for (int i = 1; i < pageDots.size(); i++) {
			if (position == i) {
				pageDots.get(i).setBackgroundResource(R.drawable.v_chat_page_dot2);
			} else {
				pageDots.get(i).setBackgroundResource(R.drawable.v_chat_page_dot1);
			}
		}
	}
	
	private EmojiSelectListener selectListener;
	
	public void setSelectListener(EmojiSelectListener selectListener){
		this.selectListener=selectListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// position is the cell within the page shown, so the adapter of currentPage resolves it.
		EmojiGridAdapter adapter = this.emojiAdapters.get(currentPage);
		MsgEmojiModle emoji = (MsgEmojiModle) adapter.getItem(position);
		if (emoji.getId() == R.drawable.v_faceimg_del && selectListener != null) {
			selectListener.onDeleteClick();
		}
		// Any cell with a character becomes text: EmojiParser converts it and wraps it with the
		// image id into a span for the listener.
		if (emoji.getCharacter() != null) {
			String content=EmojiParser.getInstance(context).convertEmoji(emoji.getCharacter());
			
			SpannableString spannableString = EmojiParser.getInstance(context).addFace(context, emoji.getId(), content);
			if (selectListener != null) {
				selectListener.onEmojiInserted(spannableString);
			}
 		}
	}
}
