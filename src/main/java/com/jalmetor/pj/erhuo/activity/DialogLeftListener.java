/*
 * Left-button handler of the order confirm dialog: it closes the dialog and clears the fragment's
 * reference without submitting anything.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class DialogLeftListener implements JalmetorDialog.setOnButton1ClickListener {
	final MyOrderFragment owner;

	DialogLeftListener(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void setOnButton1Clicked(Button button) {
		// The null check makes a repeated click do nothing.
		if (owner.jalmetorDialog != null) {
			owner.jalmetorDialog.dismiss();
			owner.jalmetorDialog = null;
		}
	}
}
