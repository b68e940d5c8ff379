/*
 * Click handler for the school tab of TypeDetailActivity. It keeps the three tab flags so that at
 * most one is true, and it leaves the rest of opening to updateFilterList.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * Toggles the school tab. A second tap closes the panel and stops the arrow animation. A first tap
 * makes school the only selected tab and fills the list in mode 1.
 */
class SchoolFilterClickListener implements View.OnClickListener {

	final TypeDetailActivity activity;

	SchoolFilterClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.schoolSelected) {
			activity.schoolSelected = false;
			activity.filterListView.setVisibility(View.GONE);
			activity.filterPanel.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.schoolArrow.clearAnimation();
		} else {
			activity.schoolSelected = true;
			// The other two flags are cleared before updateFilterList runs, so it sees school as
			// the only active tab.
			activity.priceSelected = false;
			activity.sortSelected = false;
			activity.updateFilterList(1);
		}
	}

}
