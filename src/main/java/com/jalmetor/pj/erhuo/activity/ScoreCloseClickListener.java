/*
 * Close button for the score screen; it only finishes the activity, with no input hiding or
 * result.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ScoreCloseClickListener implements View.OnClickListener {

	final ScoreActivity activity;
	
	ScoreCloseClickListener(ScoreActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
