/*
 * Holds the school name view of one ChoiceSchoolAdapter row and is kept in the row's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

class ItemHolder {

	TextView nameView;
	final ChoiceSchoolAdapter adapter;

	ItemHolder(ChoiceSchoolAdapter adapter) {
		this.adapter = adapter;
	}

}
