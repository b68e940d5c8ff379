package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

class TopicPanelTouchListener implements View.OnTouchListener {
	final TopicDetailActivity activity;
	
	TopicPanelTouchListener(TopicDetailActivity t) {
		activity = t;
	}

	// Hides the top button while the finger moves and shows it again on release
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (!activity.isLoading) {
				activity.isLoading = true;
				activity.hasMore = false;
				if (activity.lastFirstVisible == 0 && activity.totalCount == 0) {
					activity.lastFirstVisible = 1;
					activity.topButton.startAnimation(activity.hideAnim);
				} else if ((activity.lastFirstVisible == 1 || activity.lastFirstVisible == 2) && activity.totalCount == 0) {
					activity.isScrolling = false;
					
				}
			} else {
				if (activity.lastFirstVisible == 0 && activity.totalCount == 0) {
					activity.lastFirstVisible = 1;
					activity.topButton.startAnimation(activity.hideAnim);
				}
			} 
			break;
		case MotionEvent.ACTION_UP:
			if (!activity.hasMore) {
				activity.hasMore = true;	
				activity.isLoading = false;
				if (activity.lastFirstVisible == 2 && activity.totalCount == 0) {
					activity.totalCount = 1;
					activity.topButton.startAnimation(activity.showAnim);
				} else if (activity.lastFirstVisible == 1 && activity.totalCount == 0) {
					activity.isScrolling = true;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

}
