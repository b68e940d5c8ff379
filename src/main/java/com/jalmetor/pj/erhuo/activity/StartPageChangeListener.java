/*
 * Handles page changes for StartActivity's pager. onPageSelected records the current page index,
 * and each time scrolling settles the listener either leaves for MainActivity or asks the activity
 * to update its page state. It leaves only when lastPage is set and page 2 is current.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

class StartPageChangeListener implements OnPageChangeListener{
    final StartActivity activity;

    StartPageChangeListener(final StartActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the idle state is acted on, so the check runs once per settled swipe rather than
        // during dragging.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if(activity.lastPage && activity.currentPage==2){
                // isNew is saved as false before MainActivity starts and StartActivity finishes.
                Utils.saveIsNew(activity.context, false);
                Intent intent = new Intent();
                intent.setClass(activity.context, MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                activity.finish();
            }else{
                activity.updateCurrentPage();
            }
        }}
    @Override
    public void onPageScrolled(int idx, float offset, int offsetPx) {
    }
    @Override
    public void onPageSelected(int idx) {
        // Recorded on selection so the idle check above sees the page the pager settled on.
        activity.currentPage = idx;
    }}
