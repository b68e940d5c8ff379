/*
 * Builds the Universal Image Loader display profiles in onCreate and offers two helpers that load
 * a URL into a view with them. Subclasses must call super.onCreate before using the helpers or the
 * protected option fields, because those fields are null until then. onDestroy empties two static
 * collections held by the listener classes, and that affects every activity that shares them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.jalmetor.pj.erhuo.R;

public class BaseActivity extends Activity {

	/**
	 * Every option set except scaledOptions uses one placeholder for loading, empty URI and
	 * failure, and caches both in memory and on disk. The RGB_565 sets decode at two bytes per
	 * pixel instead of the four used by ARGB_8888.
	 */
	protected DisplayImageOptions plainOptions;
	protected DisplayImageOptions rgb565Options;
	protected DisplayImageOptions cachedOptions;
	protected DisplayImageOptions rgb565CachedOptions;
	protected DisplayImageOptions scaledOptions;

	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener = new FadeInDisplayListener();
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayListener = new ImageFadeListener();

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reassigns the same singleton that the field initializer already fetched.
		imageLoader = ImageLoader.getInstance();

		plainOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.defaults)
				.showImageForEmptyUri(R.drawable.defaults)
				.showImageOnFail(R.drawable.defaults)
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.build();

		cachedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.defaults)
				.showImageForEmptyUri(R.drawable.defaults)
				.showImageOnFail(R.drawable.defaults)
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.build();

		rgb565Options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.defaults)
				.showImageForEmptyUri(R.drawable.defaults)
				.showImageOnFail(R.drawable.defaults)
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		rgb565CachedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.defaults)
				.showImageForEmptyUri(R.drawable.defaults)
				.showImageOnFail(R.drawable.defaults)
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// scaledOptions leaves the memory cache off and clears the view before each load. It
		// scales to exactly the target size and fades the result in over 300 ms.
		scaledOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.loading_fails)
				.showImageOnLoading(R.drawable.loading_fails)
				.showImageOnFail(R.drawable.loading_fails)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	
	@Override
	public void onDestroy() {
		// These collections are static, so clearing them here resets them for all activities, not
		// only this one.
		ImageFadeListener.displayedImageUris.clear();
		FadeInDisplayListener.displayedImages.clear();
		super.onDestroy();
	}

	// 显示图片
	public void displayImage(ImageView imageView, String url) {
		// Uses the RGB_565 cached profile, so repeated loads of the same URL can be served from
		// memory.
		imageLoader.displayImage(url, imageView, rgb565CachedOptions);
	}

	// 显示图片
	public void displayImageAware(ImageAware imageView, String url) {

		// Unlike displayImage, this goes through scaledOptions and reports load events to an
		// ActivityImageLoadListener bound to this activity.
		imageLoader.displayImage(url, imageView, scaledOptions,
				new ActivityImageLoadListener(this));

	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
