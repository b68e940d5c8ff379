/*
 * Close button for the score shop screen; it only finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ScoreShoppingCloseClickListener implements View.OnClickListener {

	final ScoreShoppingActivity activity;
	
	ScoreShoppingCloseClickListener(ScoreShoppingActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
