package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final int position;

	AdClickListener(AdAdapter holder,int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String url = holder.activity.adList.get(position).getUrl();
		String type = holder.activity.adList.get(position).getType(); // 1:网页链接，2:商品链接
		// Type "1" opens url in a web view with the ad title. Type "2" passes url as the shopId of
		// a goods detail screen. Empty or other types do nothing.
		if (!type.equals("")) { 
			if(type.equals("1")){
				intent.putExtra("url", url);
				intent.putExtra("title", holder.activity.adList.get(position).getTitle());
				intent.setClass(holder.activity.context,
						WebViewActivity.class);
				holder.activity.startActivity(intent);
			}else if(type.equals("2")){
				intent.putExtra("shopId", url);
				intent.setClass(holder.activity.context,
						GoodsDetailActivity.class);
				holder.activity.startActivity(intent);
			}
		}
	}

}
