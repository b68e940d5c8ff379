/*
 * Back button handler that only finishes NewsActivity, with no keyboard hiding or other cleanup.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class NewsBackListener implements View.OnClickListener {
	final NewsActivity activity;

	NewsBackListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
