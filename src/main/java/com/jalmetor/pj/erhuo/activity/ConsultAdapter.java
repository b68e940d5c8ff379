/*
 * Feeds a list view from GoodsDetailActivity's consults list, with one item_consult row per entry
 * showing the avatar, name, time and content. Rows are reused through a ConsultViewHolder stored
 * as the view tag, and each avatar gets a ConsultAvatarClickListener for its position. The list is
 * read live, so callers must call notifyDataSetChanged after changing consults.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.view.CircleImageView;

class ConsultAdapter extends BaseAdapter {
	final GoodsDetailActivity activity;

	private LayoutInflater inflater;

	public ConsultAdapter(GoodsDetailActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.consults.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.consults.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 获取控件的引用
		ConsultViewHolder holder;
		// A null convertView means there is no recycled row: one is inflated and its child views
		// are cached in a holder. Otherwise the holder comes back from the tag without repeating
		// findViewById.
		if (convertView == null) {
			holder = new ConsultViewHolder(this);
			convertView = inflater.inflate(R.layout.item_consult, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.consult_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.consult_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.consult_content);
			convertView.setTag(holder);
		} else {
			holder = (ConsultViewHolder) convertView.getTag();
		}
		activity.displayImage(holder.avatar, activity.consults.get(position).getHead_image());
		holder.nameView.setText(activity.consults.get(position).getName());
		holder.timeView.setText(activity.consults.get(position).getTime());
		holder.contentView
				.setText(activity.consults.get(position).getContent());
		// Setting a new listener replaces the one left on a recycled row, so the click follows the
		// row's current position.
		holder.avatar.setOnClickListener(new ConsultAvatarClickListener(this, position));
		return convertView;
	}

}
