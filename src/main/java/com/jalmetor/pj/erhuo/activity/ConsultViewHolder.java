/*
 * Holds the four child views of a consult row so ConsultAdapter can reuse them without looking
 * them up again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class ConsultViewHolder {
	final ConsultAdapter adapter;

	ConsultViewHolder(ConsultAdapter adapter) {
		this.adapter = adapter;
	}
	
	public CircleImageView avatar;
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
}
