/*
 * Finishes the personal page activity when the back view is clicked; the click does nothing else.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class PersonalPageBackClickListener implements View.OnClickListener {

    final PersonalPageActivity activity;

    PersonalPageBackClickListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
