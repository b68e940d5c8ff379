/*
 * Opens TopicDetailActivity for a tapped topic, passing its topic id as extra "topicId".
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final MyTopicActivity  activity;

	TopicItemClickListener(MyTopicActivity  activity) {
		 this.activity = activity;
	 }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of topics indexes, so position 1 opens topics index 0.
		this.activity.startActivity(
				new Intent(this.activity.context, TopicDetailActivity.class
						)
						.putExtra("topicId",
								this.activity.topics.get(position - 1).getTopic_id()));
	}
}
