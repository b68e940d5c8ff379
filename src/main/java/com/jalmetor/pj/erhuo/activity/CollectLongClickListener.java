/*
 * A long press on a favourites row opens a confirm dialog whose buttons are wired to
 * CollectCancelListener and CollectConfirmListener. The dialog is kept in MyCollectActivity.dialog
 * so that those listeners can dismiss it and clear it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class CollectLongClickListener implements AdapterView.OnItemLongClickListener {

	final MyCollectActivity activity;

	CollectLongClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapter, View view,
			int position, long id) {
		// 长按返回true
		this.activity.dialog = JalmetorDialog.createDialog(this.activity.context);
		this.activity.dialog.setTitile(this.activity.getResources().getString(
				R.string.dialog_title_collect));
		this.activity.dialog.setButton(this.activity.getResources().getString(
				R.string.dialog_cancel), this.activity.getResources().getString(
				R.string.dialog_confirm));

		this.activity.dialog
				.setOnLeftButtonClickListener(new CollectCancelListener(this));
		this.activity.dialog
				.setOnRightButtonClickListener(new CollectConfirmListener(this, position));

		this.activity.dialog.setLine();
		this.activity.dialog.show();

		// Consumes the gesture, so the list does not also report an item click for this press.
		return true;
	}
}
