/*
 * Confirm button of MainActivity's exit dialog: dismisses the dialog, clears the field, and ends
 * the process with System.exit(0).
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class ExitDialogConfirmListener implements JalmetorDialog.setOnButton1ClickListener {
	final MainActivity activity;
	ExitDialogConfirmListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void setOnButton1Clicked(Button button) {
		// Exits only while a dialog is recorded, so a tap after the field was cleared does
		// nothing.
		if (this.activity.dialog != null) {
			this.activity.dialog.dismiss();
			this.activity.dialog = null;

			System.exit(0);
		}
	}
}
