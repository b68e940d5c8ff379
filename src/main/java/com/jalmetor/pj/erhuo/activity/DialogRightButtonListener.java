/*
 * Confirm button of the delete dialog: it closes the dialog and asks the activity to delete the
 * chosen item.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog.setOnButton2ClickListener;

class DialogRightButtonListener implements setOnButton2ClickListener {
		
		final MyReleaseLongClickListener  listener;
		/**
		 * Raw list position; the goods index is position - 1, so position 1 maps to goods index 0.
		 */
		private final int position;
		DialogRightButtonListener(MyReleaseLongClickListener  listener, int pos) {
			 this.listener = listener;
			 this.position = pos;
		 }

		@Override
		public void setOnButton2Clicked(Button button) {
			// Deleting only while the dialog is still open stops a second tap from requesting
			// another delete.
			if (listener.activity.confirmDialog != null) {
				listener.activity.confirmDialog.dismiss();
				listener.activity.confirmDialog = null;
				listener.activity.deleteGoods(
						position - 1, listener.activity.goods.get(position - 1).getShop_id());
			}
		}
	}
