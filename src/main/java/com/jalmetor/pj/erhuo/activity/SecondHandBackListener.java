/*
 * Back button handler for SecondHandActivity; a click finishes the activity without sending
 * anything.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class SecondHandBackListener implements View.OnClickListener{
    final SecondHandActivity activity;

    SecondHandBackListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.finish();
    }}
