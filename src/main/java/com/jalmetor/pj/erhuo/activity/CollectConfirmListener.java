/*
 * Right-button handler of the cancel-favourite dialog: closes it, then asks MyCollectActivity to
 * cancel the favourite of the pressed row.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class CollectConfirmListener implements JalmetorDialog.setOnButton2ClickListener {
	final CollectLongClickListener parent;
	private final int position;
	CollectConfirmListener(CollectLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	@Override
	public void setOnButton2Clicked(Button button) {
		if (this.parent.activity.dialog != null) {
			this.parent.activity.dialog.dismiss();
			this.parent.activity.dialog = null;

			// List positions run one ahead of goods indexes, so position 3 requests goods entry 2.
			// The request only runs while the dialog is still set, so a second tap does nothing.
			this.parent.activity.requestCollect(this.position - 1, this.parent.activity.goods
					.get(this.position - 1).getShop_id());
		}
	}
}
