/*
 * Per-row cache of the school-name TextView, stored by SchoolAdapter as a row's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

class SchoolViewHolder {

	public TextView schoolName;
	final SchoolAdapter adapter;
	
	SchoolViewHolder(SchoolAdapter adapter) {
		this.adapter = adapter;
	}
	
}
