/*
 * Left-button handler of the cancel-favourite dialog: closes the dialog and clears
 * MyCollectActivity.dialog, so the next long press starts from a null field.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class CollectCancelListener implements JalmetorDialog.setOnButton1ClickListener {
	final CollectLongClickListener parent;

	CollectCancelListener(CollectLongClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void setOnButton1Clicked(Button button) {
		if (this.parent.activity.dialog != null) {
			this.parent.activity.dialog.dismiss();
			this.parent.activity.dialog = null;
		}
	}
}
