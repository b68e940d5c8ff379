/*
 * Opens the help screen from the goods form after hiding the soft keyboard; the form is not
 * finished, so it stays underneath.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class HelpClickListener implements View.OnClickListener{
	final UpdateGoodsActivity activity;

	HelpClickListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Utils.hideInput(activity.context);
		activity.startActivity(new Intent(activity.context, HelpActivity.class));
	}
}
