/*
 * Final action of the guide pager. It records that the app is no longer new, opens MainActivity,
 * and finishes the guide activity so Back does not return to it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class StartMainClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;
	
	StartMainClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Utils.saveIsNew(adapter.activity.context, false);
		Intent intent = new Intent();
		intent.setClass(adapter.activity.context, MainActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}

}
