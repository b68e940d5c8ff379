/*
 * Click listener that finishes the HelpActivity it was given, closing that screen.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpCloseListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

}
