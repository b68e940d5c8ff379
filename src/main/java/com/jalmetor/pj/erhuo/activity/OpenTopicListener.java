/*
 * Closes the publish popup and opens MyTopicActivity; showPublishMenu sets fragment.popupWindow
 * before attaching this listener.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class OpenTopicListener implements View.OnClickListener {

	final FoundFragment fragment;
	
	OpenTopicListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();
		Intent intent = new Intent(fragment.context, MyTopicActivity.class);
		fragment.startActivity(intent);
	}
}
