/*
 * Finishes the ContactActivity given to the constructor whenever the view it is attached to is
 * clicked.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ContactCloseListener implements View.OnClickListener
{
	final ContactActivity activity;

	ContactCloseListener(ContactActivity act)
	{
		activity = act;
	};

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
