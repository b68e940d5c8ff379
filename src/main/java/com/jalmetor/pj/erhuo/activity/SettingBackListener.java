/*
 * Back button handler for SettingActivity; a click simply finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener{
    final SettingActivity activity;

    SettingBackListener(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.finish();
    }}
