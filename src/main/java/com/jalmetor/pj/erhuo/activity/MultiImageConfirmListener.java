/*
 * Confirm button of MultiImageChooserActivity: delivers the selected paths both as the activity
 * result, with code 100, and as an "update" broadcast. Both carry the paths under the "Files"
 * extra, and the chooser then closes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class MultiImageConfirmListener implements View.OnClickListener {

	final MultiImageChooserActivity activity;

	MultiImageConfirmListener(MultiImageChooserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty selection only shows a toast and keeps the chooser open.
		if (this.activity.selectedPaths.size() > 0) {
			try {

				Intent intent = new Intent();
				intent.putStringArrayListExtra("Files",
						this.activity.selectedPaths);
				this.activity.setResult(100, intent);

				Intent intent2 = new Intent();
				intent2.setAction("update");
				intent2.putStringArrayListExtra("Files",
						this.activity.selectedPaths);
				this.activity.sendBroadcast(intent2);

				this.activity.finish();
			} catch (Exception e) {
				Utils.toast(this.activity.context, "图片选取失败");
				this.activity.finish();
			}
		} else {
			Utils.toast(this.activity.context, "您还没有选择图片！");
		}
	}
}
