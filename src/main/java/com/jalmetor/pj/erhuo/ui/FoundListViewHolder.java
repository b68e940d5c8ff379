/*
 * Holds references to one row's views so they are looked up once per inflated row and reused when
 * the row is recycled. The public fields are set and read from outside; nothing here fills them.
 */
package com.jalmetor.pj.erhuo.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

/**
 * Cached views of one found-list row, kept as the row's tag by FoundListAdapter.
 */
class FoundListViewHolder {
	/**
	 * The adapter given at construction; this class only stores it.
	 */
	final FoundListAdapter adapter;

	FoundListViewHolder(FoundListAdapter adapter) {
		this.adapter = adapter;
	}

	public CircleImageView avatar;
	public TextView headerText;
	public TextView titleText;
	public TextView userName;
	public TextView timeText;
	public TextView commentCount;
	public ImageView picIcon;
	public ImageView jingIcon;
	public ImageView topIcon;
}
