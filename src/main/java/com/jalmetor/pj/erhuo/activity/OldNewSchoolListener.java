/*
 * Opens ChoiceSchoolActivity for a result, so the choice returns to OldNewActivity's
 * onActivityResult under request code 10001.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class OldNewSchoolListener implements View.OnClickListener {
	final OldNewActivity activity;

	OldNewSchoolListener(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent choiceIntent = new Intent(activity.context,
				com.jalmetor.pj.erhuo.activity.ChoiceSchoolActivity.class);
		activity.startActivityForResult(choiceIntent, 10001);
	}

}
