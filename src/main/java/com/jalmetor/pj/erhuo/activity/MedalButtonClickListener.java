/*
 * Handles a tap on a medal's action button by storing that row's medal type in the activity's
 * lastId, then calling loadMedals.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class MedalButtonClickListener implements View.OnClickListener {
	
	final MedalAdapter  adapter;
	private final String type;
	MedalButtonClickListener(MedalAdapter  adapter, String  type) {
		 this.adapter = adapter;
		 this.type = type;
	 }

	@Override
	public void onClick(View v) {
		adapter.activity.lastId = type;
		adapter.activity.loadMedals();
	}
}
