/*
 * Save button of ModifyAdressActivity: all the work happens in the activity's checkInput.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ModifyAddressSaveListener implements View.OnClickListener {
	final ModifyAdressActivity activity;
	ModifyAddressSaveListener(ModifyAdressActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.checkInput();
	}
}
