/*
 * Opens PersonalPageActivity for the author of one consult and passes that entry's user id as
 * "userId". The entry is looked up at click time, so it reflects the list as it is at that moment.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ConsultAvatarClickListener implements View.OnClickListener {
	final ConsultAdapter adapter;
	private final int position;
	
	ConsultAvatarClickListener(ConsultAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("userId", adapter.activity.consults.get(position).getUser_id());
		intent.setClass(adapter.activity.context, PersonalPageActivity.class);
		adapter.activity.startActivity(intent);
	}

}
