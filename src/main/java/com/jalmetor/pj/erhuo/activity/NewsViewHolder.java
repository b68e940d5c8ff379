/*
 * Per-row cache of a news_cell's views. NewsAdapter fills it and stores it as the row's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	public ImageView icon;
	public TextView title;
	public TextView detail;
	public TextView scans;
	public TextView time;
	final NewsAdapter adapter;

	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
}
