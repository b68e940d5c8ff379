/*
 * Click handler that closes the talk screen by finishing its activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class TalkCloseClickListener implements View.OnClickListener {
	final TalkActivity activity;
	
	TalkCloseClickListener(TalkActivity t) {
		activity = t;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
