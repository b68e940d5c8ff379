package com.jalmetor.pj.erhuo.activity;

class BannerAutoScroller implements Runnable {
	final HomeFragment outer;

	BannerAutoScroller(HomeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		synchronized (outer.bannerPager) {
			// Wraps around: with 4 banners, index 3 goes back to 0, then bannerHandler is
			// signalled.
			outer.bannerIndex = (outer.bannerIndex + 1) % outer.bannerImages.size();
			outer.bannerHandler.obtainMessage().sendToTarget();
		}
	}
}
