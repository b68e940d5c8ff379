/*
 * Right-button handler of the order confirm dialog. It carries the order id and target state
 * chosen in showConfirmDialog, closes the dialog, then submits that state change.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class DialogRightListener implements JalmetorDialog.setOnButton2ClickListener {
	final MyOrderFragment owner;
	private final String orderId;
	private final String state;

	DialogRightListener(MyOrderFragment myOrderFragment, String orderId, String state) {
		owner = myOrderFragment;
		this.orderId = orderId;
		this.state = state;
	}

	@Override
	public void setOnButton2Clicked(Button button) {
		if (owner.jalmetorDialog != null) {
			owner.jalmetorDialog.dismiss();
			owner.jalmetorDialog = null;
		}
		// Goes through the static helper because submitOrder is private to the fragment.
		MyOrderFragment.submitOrderFor(owner, orderId, state);
	}
}
