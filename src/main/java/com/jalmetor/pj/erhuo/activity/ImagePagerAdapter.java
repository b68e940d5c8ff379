/*
 * Supplies ViewPagerActivity's pager with one zoomable PhotoView page per image URL. Pages are
 * built on demand in createPage, which loads the URL through the activity's image loader at screen
 * size, attaches a tap listener that toggles the toolbar, and adds the view to the container;
 * destroyItem removes it again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmetor.pj.erhuo.view.HackyImageViewAware;
import com.jalmetor.pj.erhuo.view.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {
	
	final ViewPagerActivity activity;
	
	ImagePagerAdapter(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Returns the page view itself as the page key, which is why isViewFromObject compares by
		// identity.
		return createPage(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public View createPage(final ViewGroup container, int position) {
		final PhotoView photoView = new PhotoView(container.getContext());
		if (activity.imageUrls != null) {
			String url = activity.imageUrls.get(position);

			if (url != null) {
				// Any failure while setting up the load is swallowed, leaving a blank page that
				// still responds to taps.
				try {
					HackyImageViewAware mAware = new HackyImageViewAware(photoView,
							activity.screenWidth,
							activity.screenHeight);
					photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					if (url.startsWith("http")) {
						activity.displayImageAware(mAware, url);
					} else {
						activity.displayImageAware(mAware, "" + url);
					}
				} catch (Exception e) {

				}
			}
		}
		
		photoView.setOnViewTapListener(new ImageTapListener(this));
		// The pager expects instantiateItem to add the page to the container itself.
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
