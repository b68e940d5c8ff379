/*
 * Polls the pull-down view's scroll offset after touches reported by ScrollStateTouchListener.
 * While the offset keeps changing it posts itself again after 5 ms, records the new offset and
 * updates the floating tab bar the same way the scroll listener does. The loop stops when two
 * checks in a row see the same offset.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 使用Handler检查滚动动作
 * 
 */
class ScrollCheckHandler extends Handler {
    
    final ScrollStateTouchListener listener;
    
    ScrollCheckHandler(ScrollStateTouchListener listener) {
        this.listener = listener;
    }
    
    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        // Only messages with the listener's own what value are handled; any other message is
        // ignored.
        if (msg.what == listener.scrollMessageWhat) {
            
            // 当前Listview滚动的距离与这次Touch获取的距离比较
            if (listener.lastScrollY != listener.activity.pullDownView.getScrollY()) {
                listener.scrollHandler.sendMessageDelayed(
                        listener.scrollHandler.obtainMessage(
                                listener.scrollMessageWhat, listener.activity.pullDownView), 5);
                listener.lastScrollY = listener.activity.pullDownView.getScrollY();
                
                listener.activity.topicTabContainer
                        .getLocationOnScreen(listener.activity.location);
                listener.activity.floatingTabBar
                        .getLocationOnScreen(listener.activity.floatingTabLocation);
                // Index 1 is the y coordinate; the bar shows once the container's y is at or above
                // the bar's y.
                if (listener.activity.location[1] <= listener.activity.floatingTabLocation[1]) {
                    listener.activity.floatingTabBar.setVisibility(View.VISIBLE);
                } else {
                    listener.activity.floatingTabBar.setVisibility(View.GONE);
                }
            }
        }
    }
    
}
