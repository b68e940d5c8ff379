/*
 * Close button of WebViewActivity: hides the soft keyboard, then finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class WebViewCloseListener implements View.OnClickListener{
	
	final WebViewActivity activity;
	
	WebViewCloseListener(WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		activity.finish();
	}

}
