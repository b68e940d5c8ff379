/*
 * Button handler that passes every tap straight to the activity's submitTransaction and makes no
 * checks of its own.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * Submit button; runs submitTransaction on the activity.
 */
class SecondHandSubmitClickListener implements View.OnClickListener{
    final SecondHandActivity activity;

    SecondHandSubmitClickListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        // Each tap makes one call, and this listener keeps no state between taps.
        activity.submitTransaction();
    }}
