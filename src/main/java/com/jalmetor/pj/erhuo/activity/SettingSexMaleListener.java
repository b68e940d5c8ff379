/*
 * Sets the activity's sex field to 1 first, so that value is in place when returnSelectedSex runs.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class SettingSexMaleListener implements View.OnClickListener{
    final SettingSexActivity activity;

    SettingSexMaleListener(final SettingSexActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.sex = 1;
        activity.returnSelectedSex();
    }}
