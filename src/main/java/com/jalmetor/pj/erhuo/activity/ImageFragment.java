package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.jalmetor.pj.erhuo.R;

/**
 * Base fragment that builds the shared image display options and analytics setup for its
 * subclasses.
 */
public class ImageFragment extends Fragment {

	/**
	 * The option sets below stay null until onCreate builds them.
	 */
	protected g_2 imageLoader = g_2.a();

	// 显示选项对象
	protected d_2 avatarOptions;
	protected d_2 imageOptions;
	protected d_2 rgbImageOptions;
	protected d_2 rgbAvatarOptions;
	protected d_2 adOptions;

	private com.a.a.b.f.a_2 animateListener = new DisplayedImageListener();
	private com.a.a.b.f.a_2 loadingListener = new ImageDisplayListener();

	protected void initAnalytics(Context context) {
		com.d.a.g.b(false);
		com.d.a.g.a(false);
		com.d.a.g.c(context);
	}
	
	/**
	 * Always uses rgbAvatarOptions, whatever kind of image the view shows.
	 */
	public void displayImage(ImageView view,String imageUrl) {
		imageLoader.a(imageUrl, view, rgbAvatarOptions);
	}
	
	/**
	 * Ad images use adOptions, plus a new load listener tied to this fragment on each call.
	 */
	public void displayImageAware(com.a.a.b.e.a_2 aware,String imageUrl) {
		imageLoader.a(imageUrl, aware, adOptions, new ImageLoadListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = g_2.a();
		avatarOptions = new f_2()
				.a(R.drawable.default_ad)
				.b(R.drawable.default_ad)
				.c(R.drawable.default_ad)
				.b(true)
				.c(true)
				.d(true).c();
		imageOptions = new f_2()
				.a(R.drawable.default_ad)
				.b(R.drawable.default_ad)
				.c(R.drawable.default_ad)
				.b(true)
				.c(true)
				.d(true).c();
		// Same as imageOptions except that bitmaps decode as RGB_565.
		rgbImageOptions = new f_2()
				.a(R.drawable.default_ad)
				.b(R.drawable.default_ad)
				.c(R.drawable.default_ad)
				.b(true)
				.c(true)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.c();
		rgbAvatarOptions = new f_2()
				.a(R.drawable.default_ad)
				.b(R.drawable.default_ad)
				.c(R.drawable.default_ad)
				.b(true)
				.c(true)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.c();
		// Unlike the other sets, this one uses the ad_default_2 placeholders, EXACTLY scaling and
		// a 300 argument to b_2.
		adOptions = new f_2()
		.b(R.drawable.ad_default_2)
		.a(R.drawable.ad_default_2)
		.c(R.drawable.ad_default_2)
		.a(true)
		.c(true)
		.d(true)
		.a(com.a.a.b.a.e.EXACTLY)
		.a(Bitmap.Config.RGB_565)
		.a(new com.a.a.b.c.b_2(300)).c();
	}

	@Override
	public void onDestroy() {
		// These URL sets are static, so they outlive the fragment unless cleared here.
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
