/*
 * Click listener that does nothing; HomeFragment sets it on its search button.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	NoOpClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
	}

}
