/*
 * Back button of MyCollectActivity: finishes the activity; nothing is saved or returned.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MyCollectBackListener implements android.view.View.OnClickListener {
	final MyCollectActivity activity;
	MyCollectBackListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
