/*
 * Opens the ad at a fixed position in the activity's adList when its view is clicked. Type "1"
 * starts WebViewActivity with the ad's url and title, and type "2" starts GoodsDetailActivity. Any
 * other type, including an empty one, does nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener {
	final AdAdapter adapter;
	private final int position;

	AdClickListener(AdAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String url = adapter.activity.adList.get(position).getUrl();
		String type = adapter.activity.adList.get(position).getType(); // 1:网页链接，2:商品链接
		if (!type.equals("")) { 
			if(type.equals("1")){
				intent.putExtra("url", url);
				intent.putExtra("title", adapter.activity.adList.get(position).getTitle());
				intent.setClass(adapter.activity.context,
						WebViewActivity.class);
				adapter.activity.startActivity(intent);
			}else if(type.equals("2")){
				// For type "2" the url field is passed on as the goods id under "shopId".
				intent.putExtra("shopId", url);
				intent.setClass(adapter.activity.context,
						GoodsDetailActivity.class);
				adapter.activity.startActivity(intent);
			}
		}
	}

}
