/*
 * List adapter that shows the fragment's system messages, one row with a title and a time per
 * entry. It reads the fragment's messages list directly on every call, so the fragment must call
 * notifyDataSetChanged after it changes that list.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class SystemMessageAdapter extends BaseAdapter {
	final SystemMessageFragment fragment;
	private LayoutInflater inflater;
	
	public SystemMessageAdapter(SystemMessageFragment f) {
		super();
		fragment = f;
		// Needs fragment.context, which the fragment sets in onCreate before it builds this
		// adapter.
		inflater = LayoutInflater.from(fragment.context);
	}

	@Override
	public int getCount() {
		return fragment.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list is reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageViewHolder holder;
		// A recycled row already carries its holder as a tag, so the view lookups happen only once
		// per inflated row.
		if(convertView == null) {
			holder = new SystemMessageViewHolder(SystemMessageAdapter.this);
			convertView = inflater.inflate(R.layout.layout_system_message_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.message_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.message_time);
			
			convertView.setTag(holder);
		}else{
			holder = (SystemMessageViewHolder) convertView.getTag();
		}
		holder.titleView.setText(fragment.messages.get(position).getTitle());
		holder.timeView.setText(fragment.messages.get(position).getTime());
		return convertView;
	}

}
