/*
 * Opens MessageDetailActivity for a tapped system message, passing its title and content as extras
 * taken from the fragment's messages list.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
	final SystemMessageFragment fragment;
	
	SystemMessageItemClickListener(SystemMessageFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list has a header row, so positions are shifted by one
		fragment.startActivity(new Intent().setClass(fragment.context, MessageDetailActivity.class)
				.putExtra("title", fragment.messages.get(position-1).getTitle())
				.putExtra("content", fragment.messages.get(position-1).getContent()));
	}

}
