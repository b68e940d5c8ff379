/*
 * Pager for StartActivity's guide screens. It has one page per layout id in guideLayouts, inflates
 * each page when the pager asks for it, and removes the page when the pager drops it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetor.pj.erhuo.R;

class GuidePagerAdapter extends PagerAdapter {

	final StartActivity activity;

	GuidePagerAdapter(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.guideLayouts.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because the page is added to the container explicitly below and is
		// also returned as the page's key.
		View page = LayoutInflater.from(activity.context).inflate(
				activity.guideLayouts[position], container, false);
		// Only the last guide page has the button that opens the main screen.
		if (position == activity.guideLayouts.length - 1) {
			page.findViewById(R.id.guide_enter_button).setOnClickListener(
					new StartMainClickListener(this));
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key returned from instantiateItem, so a check that both are
		// the same object is enough.
		return view == object;
	}

}
