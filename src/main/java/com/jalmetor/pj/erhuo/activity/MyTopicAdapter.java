/*
 * List adapter that renders MyTopicActivity's topics list. It reads the activity's list on every
 * call, so the activity owns the data and only needs notifyDataSetChanged after changing it. Rows
 * use the view-holder pattern: views are looked up once when a row is inflated, stored in a
 * MyTopicViewHolder set as the row's tag, and reused when Android recycles the row.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class MyTopicAdapter extends BaseAdapter {
	final MyTopicActivity activity;
	private LayoutInflater inflater;

	public MyTopicAdapter(MyTopicActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.topics.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyTopicViewHolder holder;
		if (convertView == null) {
			holder = new MyTopicViewHolder(this);
			// Inflating with a null parent means the root layout params of mytopic_cell are not
			// applied.
			convertView = inflater.inflate(R.layout.mytopic_cell, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
			holder.topIcon = (ImageView) convertView.findViewById(R.id.top);
			holder.picIcon = (ImageView) convertView.findViewById(R.id.ping_icon);
			holder.jingIcon = (ImageView) convertView.findViewById(R.id.jing);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.userName = (TextView) convertView.findViewById(R.id.user_name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.comments = (TextView) convertView.findViewById(R.id.comments);
			convertView.setTag(holder);
		} else {
			holder = (MyTopicViewHolder) convertView.getTag();
		}
		// Each flag must be exactly "1" to show its icon. Null, empty or any other value hides it,
		// which also clears an icon left from a recycled row's earlier item.
		activity.displayImage(holder.avatar, activity.topics.get(position).getImage());
		String pic = activity.topics.get(position).getPic();
		if(pic != null && !pic.equals("") && pic.equals("1")) {
			holder.picIcon.setVisibility(View.VISIBLE);
		} else {
			holder.picIcon.setVisibility(View.GONE);
		}
		String top = activity.topics.get(position).getTop();
		if(top != null && !top.equals("") && top.equals("1")) {
			holder.topIcon.setVisibility(View.VISIBLE);
		} else {
			holder.topIcon.setVisibility(View.GONE);
		}
		String jing = activity.topics.get(position).getJing();
		if(jing != null && !jing.equals("") && jing.equals("1")) {
			holder.jingIcon.setVisibility(View.VISIBLE);
		} else {
			holder.jingIcon.setVisibility(View.GONE);
		}
		holder.title.setText(activity.topics.get(position).getTitle());
		holder.userName.setText(activity.topics.get(position).getUser_name());
		holder.time.setText(activity.topics.get(position).getTime());
		holder.comments.setText(activity.topics.get(position).getComments());
		return convertView;
	}
}
