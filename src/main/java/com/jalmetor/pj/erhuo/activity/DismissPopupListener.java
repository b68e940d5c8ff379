/*
 * Closes FoundFragment's publish popup when its background is tapped; showPublishMenu sets
 * popupWindow before attaching this listener.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {

	final FoundFragment fragment;
	
	DismissPopupListener(FoundFragment fragment)
	{
		this.fragment = fragment;		
	}
	
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();	
	}
}
