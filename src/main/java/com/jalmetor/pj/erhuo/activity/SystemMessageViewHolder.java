/*
 * Holds a system message row's title and time views so the adapter skips repeated lookups on
 * recycled rows.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

class SystemMessageViewHolder {
	final SystemMessageAdapter adapter;
	
	public TextView titleView;
	public TextView timeView;
	
	SystemMessageViewHolder(SystemMessageAdapter a) {
		adapter = a;
	}
}
