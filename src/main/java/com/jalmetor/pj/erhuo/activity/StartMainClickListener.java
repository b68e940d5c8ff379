package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class StartMainClickListener implements View.OnClickListener {
	final GuidePagerAdapter owner;
	
	StartMainClickListener(GuidePagerAdapter pagerAdapter) {
		owner = pagerAdapter;
	}

	@Override
	public void onClick(View v) {
		Utils.saveIsNew(owner.activity.context, false);
		Intent intent = new Intent();
		intent.setClass(owner.activity.context, MainActivity.class);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}

}
