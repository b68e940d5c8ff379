/*
 * Fades the toolbar out unless the static flag says it is already hidden, so a late run does
 * nothing.
 */
package com.jalmetor.pj.erhuo.activity;

class HideControlsRunnable implements Runnable{
	
	final ViewPagerActivity activity;
	
	HideControlsRunnable(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!ViewPagerActivity.toolbarHidden) {
			activity.fadeOut();
		}
	}

}
