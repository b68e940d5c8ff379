/*
 * Applies the tapped filter entry on TypeDetailActivity and reloads the goods. The open tab flag
 * picks the field: sort sets sortId from the entry's school id, price sets schoolName from its
 * school text, and school sets schoolId. The other two fields go back to "" or, for sortId, to
 * "1".
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.AdapterView;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {

	final TypeDetailActivity activity;

	SchoolItemClickListener(TypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.filterListView.setVisibility(View.GONE);
		activity.filterPanel.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
		// If no tab flag is set, no filter changes, but the goods are still reloaded from the
		// start.
		if (activity.sortSelected) {
			activity.sortId = activity.displayList.get(position).getSchool_id();
			activity.schoolName = "";
			activity.schoolId = "";
			activity.sortArrow.clearAnimation();
		} else if (activity.priceSelected) {
			activity.schoolName = activity.displayList.get(position).getSchool();
			activity.sortId = "1";
			activity.schoolId = "";
			activity.priceArrow.clearAnimation();
		} else if (activity.schoolSelected) {
			activity.schoolId = activity.displayList.get(position).getSchool_id();
			activity.schoolName = "";
			activity.sortId = "1";
			activity.schoolArrow.clearAnimation();
		}
		// The flags are cleared only after branching, because the branch tests read them.
		activity.sortSelected = false;
		activity.priceSelected = false;
		activity.schoolSelected = false;
		// Resetting pageNumber to 0 before loadGoods restarts paging for the new filter.
		activity.pageNumber = 0;
		activity.loadGoods();
	}

}
