/*
 * Opens the school choice screen for a result when its view is clicked, using the owning
 * SecondHandActivity's context.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class ChooseSchoolClickListener implements View.OnClickListener{
    final SecondHandActivity activity;

    ChooseSchoolClickListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        Intent intent = new Intent(activity.context, ChoiceSchoolActivity.class);
        // The result comes back to the activity tagged 10001, so its result handling must check
        // for that same code.
        activity.startActivityForResult(intent, 10001);
    }}
