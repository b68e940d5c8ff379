/*
 * Closes the deal activity when the bound view is clicked; the click does nothing else.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DealBackClickListener implements View.OnClickListener {
    final OutSchoolDealActivity activity;

    DealBackClickListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
