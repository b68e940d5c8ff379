/*
 * Advances the banner by one page and wraps to 0 after the last image (with 3 images, page 2 goes
 * to 0). It then sends an empty message to the activity's handler, all while holding the lock on
 * bannerPager.
 */
package com.jalmetor.pj.erhuo.activity;

class AutoScrollTask implements Runnable {
	final GoodsDetailActivity activity;

	AutoScrollTask(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity.bannerPager) {
			activity.currentPage = (activity.currentPage + 1)
					% activity.bannerImages.size();
			activity.handler.obtainMessage().sendToTarget();
		}
	}
}
