/*
 * Opens TopicDetailActivity for a tapped comment, passing that comment's topic id as "topicId".
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyConsultItemClickListener implements AdapterView.OnItemClickListener {
	final MyConsultActivity activity;
	MyConsultItemClickListener(MyConsultActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// List positions run one ahead of comments indexes, so row 1 opens comments entry 0.
		this.activity.startActivity(new Intent(this.activity.context,
				TopicDetailActivity.class).putExtra("topicId",
				this.activity.comments.get(position - 1).getTopic_id()));
	}
}
