/*
 * Close button of ModifyAdressActivity: hides the soft input through Utils, then finishes the
 * activity without calling checkInput.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ModifyAddressCloseListener implements View.OnClickListener {
	final ModifyAdressActivity activity;
	ModifyAddressCloseListener(ModifyAdressActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Utils.hideInput(this.activity.context);
		this.activity.finish();
	}
}
