package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * Retry button; runs submitTransaction again on the activity.
 */
class SecondHandReloadClickListener implements View.OnClickListener{
    final SecondHandActivity activity;

    SecondHandReloadClickListener(final SecondHandActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.submitTransaction();
    }}
