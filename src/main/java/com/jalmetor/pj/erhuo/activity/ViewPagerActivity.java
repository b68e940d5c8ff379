/*
 * Shows a swipeable gallery of the URLs in the "image_urls" extra, opening at the "position"
 * extra. A toolbar label shows the current page as index/total. ImagePagerAdapter is built from
 * this activity. fadeIn and fadeOut animate the toolbar over 500 ms, with listeners that run when
 * each animation ends. scheduleHide() posts a hide task on the handler five seconds later.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.view.HackyViewPager;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class ViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener
{
	private ViewPager pager;
	private int startPosition;
	private TextView pageIndexText;
	private Intent intent;
	ArrayList<String> imageUrls;
	private Handler handler;
	View toolbar;
	private String name;
	private View backView;
	/**
	 * Static, so the hidden state is shared by every instance of this screen.
	 */
	static boolean toolbarHidden = false;

	int screenHeight;
	int screenWidth;
	private DisplayMetrics metrics;

	private void initViews()
	{
		toolbar = findViewById(R.id.view_pager_toolbar);
		backView = findViewById(R.id.common_back_layout);
		pageIndexText = (TextView) findViewById(R.id.common_text);

		backView.setOnClickListener(new ViewPagerBackClickListener(this));

		// The initial label assumes page one; onPageSelected rewrites it as (position + 1)/total.
		pageIndexText.setText("1" + "/" + imageUrls.size());
	}

	final void fadeOut()
	{
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setDuration(500);
		anim.setStartOffset(1);
		anim.setAnimationListener(new ControlsHideListener(this));
		toolbar.startAnimation(anim);
	}

	final void fadeIn()
	{
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(500);
		anim.setStartOffset(1);
		anim.setAnimationListener(new ControlsShowListener(this));
		toolbar.startAnimation(anim);
	}

	/**
	 * Each call queues another HideControlsRunnable, and earlier posts stay queued.
	 */
	final void scheduleHide()
	{
		handler.postDelayed(new HideControlsRunnable(this), 5000);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);

		intent = getIntent();
		handler = new Handler();
		imageUrls = intent.getStringArrayListExtra("image_urls");
		// A missing extra becomes an empty list, so the size() calls in initViews and
		// onPageSelected never see null.
		if (imageUrls == null)
		{
			imageUrls = new ArrayList<String>();
		}

		name = intent.getStringExtra("Name");
		startPosition = intent.getIntExtra("position", 0);

		initViews();

		// Runs after initViews(), because it animates the toolbar view that initViews looks up.
		fadeIn();
		pager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(this);
		pager.setAdapter(mAdapter);
		pager.setOnPageChangeListener(this);
		pager.setCurrentItem(startPosition);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	};

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	};

	@Override
	public void onPageSelected(int position)
	{
		// Example: selecting position 2 with 5 images shows "3/5".
		pageIndexText.setText(Integer.toString(position + 1) + "/" + imageUrls.size());
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}
}
