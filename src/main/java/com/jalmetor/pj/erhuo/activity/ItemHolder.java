package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

class ItemHolder {

	TextView nameView;
	final SchoolAdapter2 adapter;

	ItemHolder(SchoolAdapter2 adapter) {
		this.adapter = adapter;
	}

}
