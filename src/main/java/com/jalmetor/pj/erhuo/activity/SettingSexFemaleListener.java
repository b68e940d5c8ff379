/*
 * Sets the activity's sex field to 2 first, so that value is in place when returnSelectedSex runs.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class SettingSexFemaleListener implements View.OnClickListener{
    final SettingSexActivity activity;

    SettingSexFemaleListener(final SettingSexActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.sex = 2;
        activity.returnSelectedSex();
    }}
