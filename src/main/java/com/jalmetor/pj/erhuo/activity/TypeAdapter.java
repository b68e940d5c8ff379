/*
 * ListView adapter for ChoiceTypeActivity that reads activity.typeList directly on every call
 * instead of copying it. After changing that list, the activity only needs to call
 * notifyDataSetChanged for the rows to follow.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

/**
 * One row per entry of activity.typeList, showing the type's name.
 */
class TypeAdapter extends BaseAdapter {
	final ChoiceTypeActivity activity;

	private LayoutInflater inflater;

	TypeAdapter(ChoiceTypeActivity activity) {
		this.activity = activity;
		// Created once from the activity's context and reused to inflate every row.
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is, and only its name text is rewritten below.
			convertView = inflater.inflate(R.layout.item_type, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.type_name);
		nameView.setText(activity.typeList.get(position).getType());
		return convertView;
	}
}
