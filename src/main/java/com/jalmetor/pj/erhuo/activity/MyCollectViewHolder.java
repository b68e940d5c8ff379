/*
 * Caches one favourites row's image, detail, price, time and sold-badge views, filled once when
 * MyCollectAdapter inflates the row.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MyCollectViewHolder {

	final MyCollectAdapter adapter;
	MyCollectViewHolder(MyCollectAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView image;
	public TextView detail;
	public TextView price;
	public TextView time;
	public ImageView soldBadge;
}
