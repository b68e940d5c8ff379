package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {

	final FoundFragment fragment;
	
	DismissPopupListener(FoundFragment showadFragment)
	{
		fragment = showadFragment;		
	}
	
	/**
	 * Closes the popup created in showPublishMenu.
	 */
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();	
	}
}
