/*
 * Opens WebViewActivity with the publish_rule_title string as its title and the activity's current
 * webUrl. OldNewDealCallback fills webUrl from the server.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class OldNewWebListener implements View.OnClickListener {
	final OldNewActivity activity;

	OldNewWebListener(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, WebViewActivity.class).putExtra("title", activity.getResources().getString(R.string.publish_rule_title)).putExtra("url", activity.webUrl));
	}

}
