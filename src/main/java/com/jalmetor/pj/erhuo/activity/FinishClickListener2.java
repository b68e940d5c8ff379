package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener{
	
	final ViewPagerActivity activity;
	
	FinishClickListener2(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the image viewer.
		activity.finish();
	}

}
