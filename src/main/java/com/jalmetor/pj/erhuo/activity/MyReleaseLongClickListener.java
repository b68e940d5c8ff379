/*
 * Long-pressing a released item either refuses with a toast when it is sold or opens a
 * confirmation dialog whose buttons cancel or delete the item.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class MyReleaseLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MyReleaseActivity  activity;
	MyReleaseLongClickListener(MyReleaseActivity  activity) {
		 this.activity = activity;
	 }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions run one ahead of goods indexes, so position 1 reads goods index 0.
		if(activity.goods.get(position - 1).getSold().equals("1")) {
			// 物品已经售出，不操作
			Utils.toast(activity.context,
					activity.getResources().getString(R.string.cannot_delete_goods));
		} else {
			// 物品没有售出，删除
			activity.confirmDialog = JalmetorDialog.createDialog(activity.context);
			activity.confirmDialog
					.setTitile(activity.getResources().getString(R.string.sure_to_delete_goods));
			activity.confirmDialog.setButton(
					activity.getResources().getString(R.string.cancel),
					activity.getResources().getString(R.string.yes));
			activity.confirmDialog
					.setOnLeftButtonClickListener(new DialogLeftButtonListener(this));
			// The raw position is passed on; the right-button listener subtracts one itself.
			activity.confirmDialog
					.setOnRightButtonClickListener(new DialogRightButtonListener(this, position));
			activity.confirmDialog.setLine();
			activity.confirmDialog.show();
		}
		// Returning true consumes the long press in both branches, so no ordinary item click
		// follows.
		return true;
	}
}
