/*
 * Hands a button click straight to the deal activity's submitDeal, so the submit logic stays in
 * the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class DealActionButtonClickListener implements View.OnClickListener {

    final OutSchoolDealActivity activity;

    DealActionButtonClickListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitDeal();
    }

}
