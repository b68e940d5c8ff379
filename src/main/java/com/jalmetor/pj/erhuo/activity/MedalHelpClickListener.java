/*
 * Opens WebViewActivity for a tapped medal icon, passing that medal's help URL as extra "url" and
 * the medal_get_help string as extra "title".
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class MedalHelpClickListener implements View.OnClickListener {

	final MedalAdapter  adapter;
	/**
	 * Index into medalDetails, read at click time, so the list must still hold that position.
	 */
	private final int position;

	MedalHelpClickListener(MedalAdapter  adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("url", adapter.activity.medalDetails
				.get(position).getHelp_url());
		intent.putExtra("title", adapter.activity.getResources().getString(R.string.medal_get_help));
		intent.setClass(adapter.activity.context, WebViewActivity.class);
		
		adapter.activity.startActivity(intent);
	}
}
