/*
 * Caches the child views of one medal row so MedalAdapter finds them once per inflated row instead
 * of on every bind.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MedalViewHolder {

	final MedalAdapter  adapter;
	MedalViewHolder(MedalAdapter  adapter) {
		 this.adapter = adapter;
	 }
	
	public TextView nameView;
	public ImageView iconView;
	public TextView descView;
	public Button actionButton;
}
