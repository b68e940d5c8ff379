/*
 * Closes the publish popup and opens MyConsultActivity; showPublishMenu sets fragment.popupWindow
 * before attaching this listener.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class OpenConsultListener implements View.OnClickListener {

	final FoundFragment fragment;
	
	OpenConsultListener(FoundFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();
		Intent intent = new Intent(fragment.context, MyConsultActivity.class);
		fragment.startActivity(intent);
	}
}
