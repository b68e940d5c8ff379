/*
 * Back button handler for ViewPagerActivity; each tap simply calls finish on the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ViewPagerBackClickListener implements View.OnClickListener{
	
	final ViewPagerActivity activity;
	
	ViewPagerBackClickListener(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the image viewer.
		activity.finish();
	}

}
