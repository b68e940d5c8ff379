/*
 * Adapter that renders NewsActivity's consultations list and reads the activity's list on each
 * call. NewsViewHolder caches a row's views in the row tag, so recycled rows skip the lookups.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class NewsAdapter extends BaseAdapter {
	final NewsActivity activity;
	private LayoutInflater inflater;

	public NewsAdapter(NewsActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.consultations.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.consultations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder;
		// Only a new row is inflated and searched for its views; a recycled row supplies them from
		// its tag.
		if (convertView == null) {
			holder = new NewsViewHolder(this);
			convertView = inflater.inflate(R.layout.news_cell, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			holder.scans = (TextView) convertView.findViewById(R.id.scans);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}
		// Every field is set on every call, so nothing from a recycled row's earlier item remains
		// visible.
		activity.displayImage(holder.icon, activity.consultations.get(position).getImage());
		holder.title.setText(activity.consultations.get(position).getTitle());
		holder.detail.setText(activity.consultations.get(position).getDetail());
		holder.scans.setText(activity.consultations.get(position).getScans());
		holder.time.setText(activity.consultations.get(position).getTime());
		return convertView;
	}
}
