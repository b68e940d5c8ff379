/*
 * Handles a tap on a home banner page. It logs two stats events, then reads the ad at its stored
 * position from the fragment's ad list and opens a screen chosen by the ad's type.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.stats.agent.StatsAgent;

class AdBannerClickListener implements View.OnClickListener {
	final AdBannerAdapter adapter;
	private final int position;

	AdBannerClickListener(AdBannerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		StatsAgent.onEvent(adapter.fragment.context, "click");
		StatsAgent.onEvent(adapter.fragment.context, "2huo_2");
		Intent intent = new Intent();
		// Both url and type are read from adList when the tap happens, not when the listener is
		// made, so the list must still hold an entry at this position then.
		String url = adapter.fragment.adList.get(position).getUrl();
		String type = adapter.fragment.adList.get(position).getType();
		// Type "1" opens the url in WebViewActivity; type "2" passes the url field as a shop id to
		// GoodsDetailActivity; any other value, including empty, does nothing.
		if (!type.equals("")) {
			if (type.equals("1")) {
				intent.putExtra("url", url);
				intent.putExtra("title", adapter.fragment.adList.get(position).getTitle());
				intent.setClass(adapter.fragment.context, WebViewActivity.class);
				adapter.fragment.startActivity(intent);
			} else if (type.equals("2")) {
				intent.putExtra("shopId", url);
				intent.setClass(adapter.fragment.context, GoodsDetailActivity.class);
				adapter.fragment.startActivity(intent);
			}
		}
	}

}
