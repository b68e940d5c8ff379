package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class BackClickListener implements View.OnClickListener {
	final IdentificationActivity outer;

	BackClickListener(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View arg0) {
		Utils.hideInput(outer.context);
		// On tab 2, back returns to tab 1 instead of closing the screen.
		if (outer.tabIndex == 2) {
			outer.tabIndex = 1;
			outer.updateTabs();
		} else {
			outer.finish();
		}
	}

}
