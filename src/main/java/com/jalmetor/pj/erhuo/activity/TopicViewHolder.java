/*
 * Per-row cache of every view TopicListAdapter fills: the header text views, the divider, three
 * image rows and nine photo views. It is stored as the row's tag, so the lookups happen once for
 * each inflated row.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class TopicViewHolder {

	public CircleImageView avatar;
	public TextView topBadge;
	public TextView userName;
	public TextView floorNumber;
	public TextView content;
	public TextView time;
	View divider;
	View imageRow1;
	View imageRow2;
	View imageRow3;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	ImageView photo5;
	ImageView photo6;
	ImageView photo7;
	ImageView photo8;
	ImageView photo9;
	final TopicListAdapter adapter;

	TopicViewHolder(TopicListAdapter adapter) {
		this.adapter = adapter;
	}

}
