/*
 * Observes touches on the button left of the right button and always returns false, so the event
 * stays unconsumed and the button's own press and click handling still runs.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.MotionEvent;
import android.view.View;

class HeadBarRightLefButtonTouch implements View.OnTouchListener {
    final HeadBar headBar;
    HeadBarRightLefButtonTouch(HeadBar headBar) {
        this.headBar = headBar;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();

        switch (eventAction) {

            case MotionEvent.ACTION_DOWN: // 按下

                break;

            case MotionEvent.ACTION_UP: // 弹起

                break;
        }
        return false;
    }
}
