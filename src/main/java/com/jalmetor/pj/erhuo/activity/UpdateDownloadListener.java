/*
 * Download button of MainActivity's update dialog: relabels the button as downloading, disables
 * it, and starts UpdateService with the download URL.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.widget.Button;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.service.UpdateService;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class UpdateDownloadListener implements JalmetorDialog.setOnButton2ClickListener {
	final MainActivity activity;
	UpdateDownloadListener(MainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	private final String url;

	@Override
	public void setOnButton2Clicked(Button button) {
		this.activity.dialog.setButton(this.activity.getResources().getString(
				R.string.dialog_cancel), this.activity.getResources().getString(
				R.string.dialog_downloading));
		// Disabled so that repeated taps cannot start UpdateService again for the same download.
		this.activity.dialog.setButton2Clickable(false);

		Intent intent = new Intent();
		intent.putExtra("url", this.url);
		intent.setClass(this.activity.context, UpdateService.class);
		this.activity.startService(intent);
	}
}
