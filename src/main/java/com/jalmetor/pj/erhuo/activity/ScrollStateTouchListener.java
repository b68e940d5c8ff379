/*
 * Touch listener that starts ScrollCheckHandler's polling loop. Each move and the final lift post
 * a check 5 ms later, and the handler keeps polling while the scroll offset changes. It owns
 * lastScrollY, the message code and the handler, which the handler reads and updates.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表的滚动状态TouchListener
 * 
 */
class ScrollStateTouchListener implements View.OnTouchListener {
    
    final FoundListDetailActivity activity;
    
    int lastScrollY;
    
    int scrollMessageWhat;
    
    Handler scrollHandler;
    
    ScrollStateTouchListener(FoundListDetailActivity activity) {
        this.activity = activity;
        
        lastScrollY = 0;
        scrollMessageWhat = -9983761;
        scrollHandler = new ScrollCheckHandler(this);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollHandler.sendMessageDelayed(
                    scrollHandler.obtainMessage(scrollMessageWhat, v), 5);
        }
        
        // 当手指离开屏幕时
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(
                    scrollHandler.obtainMessage(scrollMessageWhat, v), 5);
        }
        // Returning false lets the touched view handle the event normally.
        return false;
    }
}
