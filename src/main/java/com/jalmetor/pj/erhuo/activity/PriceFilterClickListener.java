/*
 * Click handler for the price tab of TypeDetailActivity. It keeps the three tab flags so that at
 * most one is true, and it leaves the rest of opening to updateFilterList.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * Toggles the price tab. A second tap closes the panel and stops the arrow animation. A first tap
 * makes price the only selected tab and fills the list in mode 2.
 */
class PriceFilterClickListener implements View.OnClickListener {

	final TypeDetailActivity activity;

	PriceFilterClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.priceSelected) {
			activity.priceSelected = false;
			activity.filterListView.setVisibility(View.GONE);
			activity.filterPanel.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.priceArrow.clearAnimation();
		} else {
			activity.priceSelected = true;
			// The other two flags are cleared before updateFilterList runs, so it sees price as
			// the only active tab.
			activity.schoolSelected = false;
			activity.sortSelected = false;
			activity.updateFilterList(2);
		}

	}

}
