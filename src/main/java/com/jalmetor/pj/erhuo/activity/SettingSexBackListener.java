/*
 * Closes SettingSexActivity on back: the content view starts the pop_bottom_to_out animation, then
 * the activity finishes without choosing a sex.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalmetor.pj.erhuo.R;

class SettingSexBackListener implements View.OnClickListener{
    final SettingSexActivity activity;

    SettingSexBackListener(final SettingSexActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.contentView.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.pop_bottom_to_out));
        activity.finish();
    }}
