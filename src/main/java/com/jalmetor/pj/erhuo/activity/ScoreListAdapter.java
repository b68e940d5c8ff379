/*
 * Feeds the score screen's list from the activity's details list, which ScoreResponseCallback
 * fills page by page. A row view is inflated from score_details_item only when none is offered for
 * reuse; its three text views go into a ScoreViewHolder kept as the view tag, so reused rows only
 * rebind title, score and time.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class ScoreListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	final ScoreActivity activity;
	
	public ScoreListAdapter(ScoreActivity activity0) {
		activity = activity0;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		// Reads details live on each call; the response callback calls notifyDataSetChanged after
		// changing it.
		return activity.details.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.details.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot, not the record.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder = null;
		if (convertView == null) {
			holder = new ScoreViewHolder(this);
			convertView = inflater.inflate(R.layout.score_details_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.my_score_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.score_time);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score_number);
			convertView.setTag(holder);
		} else {
			holder = (ScoreViewHolder ) convertView.getTag();
		}
		holder.titleView.setText(activity.details.get(position).getTitle());
		holder.scoreView.setText(activity.details.get(position).getScore());
		holder.timeView.setText(activity.details.get(position).getTime());
		return convertView;
	}

}
