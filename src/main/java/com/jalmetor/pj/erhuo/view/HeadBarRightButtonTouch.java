/*
 * Observes touches on the bar's right button and always returns false, so the event is not
 * consumed and the button still handles its own press and click.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.MotionEvent;
import android.view.View;

class HeadBarRightButtonTouch implements View.OnTouchListener {
    final HeadBar headBar;
    HeadBarRightButtonTouch(HeadBar headBar) {
        this.headBar = headBar;
    }
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }
}
