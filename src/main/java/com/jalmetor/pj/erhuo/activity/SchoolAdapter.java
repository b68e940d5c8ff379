/*
 * List adapter over TypeDetailActivity's displayList that shows each entry's school name in a
 * recycled row. The activity owns the data, so after it changes displayList it has to notify this
 * adapter before the rows refresh.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class SchoolAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	final TypeDetailActivity activity;
	public SchoolAdapter(TypeDetailActivity activity) {
		super();
		this.activity = activity;
		mInflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.displayList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.displayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id matches an entry only while displayList stays
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder holder = null;
		// A new row is inflated once and its TextView is cached in a SchoolViewHolder tag;
		// recycled rows reuse that holder and skip findViewById.
		if (convertView == null) {
			holder = new SchoolViewHolder(this);
			convertView = mInflater.inflate(R.layout.es_school_item_layout, null);
			holder.schoolName = (TextView) convertView.findViewById(R.id.school_name);
			convertView.setTag(holder);
		} else {
			holder = (SchoolViewHolder) convertView.getTag();
		}
		// The name is set on every bind, so a recycled row never keeps the previous entry's text.
		holder.schoolName.setText(activity.displayList.get(position).getSchool());
		return convertView;
	}

}
