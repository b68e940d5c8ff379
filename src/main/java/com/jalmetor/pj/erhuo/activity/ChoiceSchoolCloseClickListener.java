/*
 * Click handler that closes the school choice screen by finishing the activity it was built with.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ChoiceSchoolCloseClickListener implements View.OnClickListener {
	final ChoiceSchoolActivity activity;
	
	ChoiceSchoolCloseClickListener(ChoiceSchoolActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
