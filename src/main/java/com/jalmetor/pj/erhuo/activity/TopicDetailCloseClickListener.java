/*
 * Click handler that closes the topic detail screen by finishing its activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class TopicDetailCloseClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;
	
	TopicDetailCloseClickListener(TopicDetailActivity t) {
		activity = t;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
