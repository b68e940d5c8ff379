/*
 * Moves the home banner forward one page on each run and asks the banner handler to show the new
 * page.
 */
package com.jalmetor.pj.erhuo.activity;

class BannerAutoScroller implements Runnable {
	final HomeFragment fragment;

	BannerAutoScroller(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		synchronized (fragment.bannerPager) {
			// The index wraps after the last image; with 3 images, 2 becomes (2 + 1) % 3 = 0.
			fragment.bannerIndex = (fragment.bannerIndex + 1) % fragment.bannerImages.size();
			fragment.bannerHandler.obtainMessage().sendToTarget();
		}
	}
}
