/*
 * Opens ScoreActivity from the score shop screen with an explicit intent that carries no extras,
 * leaving the shop screen beneath it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ScoreShoppingOpenScoreClickListener implements View.OnClickListener {

	final ScoreShoppingActivity activity;
	
	ScoreShoppingOpenScoreClickListener(ScoreShoppingActivity activity0) {
		activity = activity0;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, ScoreActivity.class));
	}

}
