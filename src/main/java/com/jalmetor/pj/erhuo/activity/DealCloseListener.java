/*
 * Finishes the given DealActivity whenever the view this listener is attached to is clicked.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DealCloseListener implements View.OnClickListener
{
	final DealActivity activity;

	DealCloseListener(DealActivity act)
	{
		activity = act;
	};

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
