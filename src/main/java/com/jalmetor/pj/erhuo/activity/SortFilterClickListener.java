/*
 * Click handler for the sort tab of TypeDetailActivity. That activity keeps one selection flag per
 * tab: sortSelected, priceSelected and schoolSelected.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * Toggles the sort tab. A second tap closes the panel and stops its arrow. A first tap makes sort
 * the only selected tab and fills the list in mode 3.
 */
class SortFilterClickListener implements View.OnClickListener {

	final TypeDetailActivity activity;

	SortFilterClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sortSelected) {
			// Closing hides both the list and the panel and shows emptyView, so all three
			// visibilities are restored together.
			activity.sortSelected = false;
			activity.filterListView.setVisibility(View.GONE);
			activity.filterPanel.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.sortArrow.clearAnimation();
		} else {
			activity.sortSelected = true;
			// The other two flags are cleared before updateFilterList(3) runs, so it sees sort as
			// the only selected tab.
			activity.priceSelected = false;
			activity.schoolSelected = false;
			activity.updateFilterList(3);
		}
	}

}
