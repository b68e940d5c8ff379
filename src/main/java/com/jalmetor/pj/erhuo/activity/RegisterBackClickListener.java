/*
 * Leaves the registration screen on click by finishing the activity and then asking Utils to hide
 * the soft keyboard through the activity's context.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        Utils.hideInput(activity.context);
    }
}
