/*
 * Opens FoundListDetailActivity for a tapped plate row. It passes the plate's id, image, title,
 * detail, topic counts and browse count as extras.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FoundItemClickListener implements AdapterView.OnItemClickListener {

	final FoundFragment fragment;
	
	FoundItemClickListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// header and footer rows have no plate behind them
		if (position - 2 < 0 || position - 2 >= fragment.foundList.size()) {
			return;
		}
		// List position 2 maps to foundList index 0, so tapping position 5 sends the plate at
		// index 3.
		Intent intent = new Intent();
		intent.setClass(fragment.context, FoundListDetailActivity.class);
		intent.putExtra("plateId", fragment.foundList.get(position-2).getPlate_id());
		intent.putExtra("image_url", fragment.foundList.get(position-2).getImage());
		intent.putExtra("title", fragment.foundList.get(position-2).getTitle());
		intent.putExtra("detail", fragment.foundList.get(position-2).getDetail());
		intent.putExtra("total_topic_num", fragment.foundList.get(position-2).getTopic());
		intent.putExtra("today_topic_num", fragment.foundList.get(position-2).getToday());
		intent.putExtra("browse_num", fragment.foundList.get(position-2).getScans());
		fragment.startActivity(intent);		
	}
}
