/*
 * Toggles the pager's toolbar on a tap on any image: fades it in when the static hidden flag is
 * set, otherwise fades it out.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.view.photoview.PhotoViewAttacher.OnViewTapListener;

class ImageTapListener implements OnViewTapListener{
	
	final ImagePagerAdapter adapter;
	
	ImageTapListener(ImagePagerAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (ViewPagerActivity.toolbarHidden) {
			adapter.activity.fadeIn();
		} else {
			adapter.activity.fadeOut();
		}
	}

}
