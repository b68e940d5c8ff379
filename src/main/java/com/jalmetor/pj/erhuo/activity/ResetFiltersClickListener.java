/*
 * Closes the filter drop-down on TypeDetailActivity without changing any chosen filter value. It
 * clears all three tab flags, stops each arrow's animation and hides the filter list and panel.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ResetFiltersClickListener implements View.OnClickListener {

	final TypeDetailActivity activity;

	ResetFiltersClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sortSelected = false;
		activity.priceSelected = false;
		activity.schoolSelected = false;
		activity.schoolArrow.clearAnimation();
		activity.priceArrow.clearAnimation();
		activity.sortArrow.clearAnimation();
		activity.filterListView.setVisibility(View.GONE);
		activity.filterPanel.setVisibility(View.GONE);
		// emptyView is shown again whenever the panel closes, as SchoolItemClickListener also
		// does.
		activity.emptyView.setVisibility(View.VISIBLE);
	}

}
