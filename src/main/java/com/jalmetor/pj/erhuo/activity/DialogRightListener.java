package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class DialogRightListener implements JalmetorDialog.setOnButton2ClickListener {
	final MyOrderFragment owner;
	private final String orderText;
	private final String extraText;

	DialogRightListener(MyOrderFragment myOrderFragment, String order, String extra) {
		owner = myOrderFragment;
		orderText = order;
		extraText = extra;
	}

	@Override
	public void setOnButton2Clicked(Button button) {
		if (owner.jalmetorDialog != null) {
			owner.jalmetorDialog.dismiss();
			owner.jalmetorDialog = null;
		}
		MyOrderFragment.submitOrderFor(owner, orderText, extraText);
	}
}
