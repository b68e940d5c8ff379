/*
 * Cancel button of the delete confirmation dialog: it dismisses the activity's confirmDialog and
 * clears the field.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog.setOnButton1ClickListener;

class DialogLeftButtonListener implements setOnButton1ClickListener {
		
		final MyReleaseLongClickListener  listener;
		DialogLeftButtonListener(MyReleaseLongClickListener  listener) {
			 this.listener = listener;
		 }

		@Override
		public void setOnButton1Clicked(Button button) {
			// The null check makes a repeated tap after dismissal do nothing.
			if (listener.activity.confirmDialog != null) {
				listener.activity.confirmDialog.dismiss();
				listener.activity.confirmDialog = null;
			}
		}
	}
