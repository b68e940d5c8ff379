/*
 * Opens the school chooser for a result; the choice comes back through the deal activity's
 * onActivityResult under request code 10001, which that handler has to match.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class DealSchoolChoiceClickListener implements View.OnClickListener {

    final OutSchoolDealActivity activity;

    DealSchoolChoiceClickListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity.context, ChoiceSchoolActivity.class);
        activity.startActivityForResult(in, 10001);
    }

}
