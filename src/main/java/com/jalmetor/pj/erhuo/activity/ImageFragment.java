/*
 * Base fragment that holds the shared Universal Image Loader instance and five display-option sets
 * built in onCreate. displayImage uses the RGB_565 avatar options. displayImageAware uses the ad
 * options together with an ImageLoadListener bound to this fragment. onDestroy clears the static
 * collections of the two loading-listener classes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalmetor.pj.erhuo.R;
import com.stats.agent.StatsAgent;

public class ImageFragment extends Fragment {

	/**
	 * This is assigned again in onCreate, and both assignments read the same singleton.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	// 显示选项对象
	protected DisplayImageOptions avatarOptions;
	protected DisplayImageOptions imageOptions;
	protected DisplayImageOptions rgbImageOptions;
	protected DisplayImageOptions rgbAvatarOptions;
	protected DisplayImageOptions adOptions;

	private ImageLoadingListener animateListener = new DisplayedImageListener();
	private ImageLoadingListener loadingListener = new ImageDisplayListener();

	/**
	 * Turns off StatsAgent's debug mode and automatic page tracking, then initialises it with the
	 * given context.
	 */
	protected void initAnalytics(Context context) {
		StatsAgent.setDebugMode(false);
		StatsAgent.setAutoPageTracking(false);
		StatsAgent.init(context);
	}
	
	public void displayImage(ImageView view,String imageUrl) {
		imageLoader.displayImage(imageUrl, view, rgbAvatarOptions);
	}
	
	public void displayImageAware(ImageAware aware,String imageUrl) {
		imageLoader.displayImage(imageUrl, aware, adOptions, new ImageLoadListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		// avatarOptions and imageOptions are built the same way: default_ad while loading and for
		// empty or failed urls, memory and disk caching, and EXIF orientation. The rgb variants
		// add RGB_565, which stores 2 bytes per pixel instead of the 4 of ARGB_8888.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_ad)
				.showImageForEmptyUri(R.drawable.default_ad)
				.showImageOnFail(R.drawable.default_ad)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).build();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_ad)
				.showImageForEmptyUri(R.drawable.default_ad)
				.showImageOnFail(R.drawable.default_ad)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).build();
		rgbImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_ad)
				.showImageForEmptyUri(R.drawable.default_ad)
				.showImageOnFail(R.drawable.default_ad)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		rgbAvatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_ad)
				.showImageForEmptyUri(R.drawable.default_ad)
				.showImageOnFail(R.drawable.default_ad)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Unlike the other sets, this one uses the ad_default_2 placeholders, EXACTLY scaling and
		// a 300 ms FadeInBitmapDisplayer.
		adOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ad_default_2)
		.showImageOnLoading(R.drawable.ad_default_2)
		.showImageOnFail(R.drawable.ad_default_2)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public void onDestroy() {
		// These collections are static, so clearing them here affects every user of those listener
		// classes, not only this fragment.
		ImageDisplayListener.shownUrls.clear();
		DisplayedImageListener.displayedImages.clear();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
