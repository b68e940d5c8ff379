/*
 * Turns MultiImageChooserActivity's thumbnail loading off while the grid scrolls fast. It turns
 * loading back on, with a full refresh, once scrolling stops.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.AbsListView;

class ImageScrollListener implements AbsListView.OnScrollListener {
	final MultiImageChooserActivity activity;
	private int lastFirstVisibleItem;
	private long lastScrollTime;

	ImageScrollListener(MultiImageChooserActivity activity) {
		this.activity = activity;
		this.lastFirstVisibleItem = 0;
		this.lastScrollTime = System.currentTimeMillis();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		long nowTime = System.currentTimeMillis();

		// Elapsed milliseconds since the first visible row last changed.
		float scrollSpeed = nowTime - this.lastScrollTime;

		if (firstVisibleItem != this.lastFirstVisibleItem) {
			this.lastFirstVisibleItem = firstVisibleItem;
			this.lastScrollTime = System.currentTimeMillis();
			// Row changes per second must stay below the visible count. With 12 visible cells, 200
			// ms gives 5, so loading is on; 50 ms gives 20, so it is off. An elapsed time of 0
			// gives infinity and turns loading off.
			this.activity.loadThumbnails = ((1 / scrollSpeed) * 1000 < visibleItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			this.activity.loadThumbnails = true;

			this.activity.adapter.notifyDataSetChanged();
		}

	}

}
