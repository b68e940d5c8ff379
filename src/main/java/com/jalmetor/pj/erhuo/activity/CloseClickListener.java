/*
 * Finishes the HandNightActivity it was built with on any click of the view it is attached to.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final HandNightActivity activity; 
	CloseClickListener(HandNightActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
