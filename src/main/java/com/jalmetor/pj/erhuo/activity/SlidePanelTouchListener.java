package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 列表的OnTouch事件，控制发布按钮的滑出与滑回
 * 
 */
class SlidePanelTouchListener implements View.OnTouchListener {
    
    final FoundListDetailActivity activity;
    
    SlidePanelTouchListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE: // 手指在屏幕上滑动
            // dragging marks that this gesture has already moved; only the first move of a
            // gesture clears slideBackPending.
            if (!activity.dragging) {
                activity.dragging = true;
                activity.touchReleased = false;
                // Both states 0 mean the button is shown and idle; slideOutState 1 means sliding
                // out, 2 means hidden.
                if (activity.slideOutState == 0 && activity.slideInState == 0) {
                    activity.slideOutState = 1;
                    // 滑动面板向外滑出屏幕
                    activity.postImageButton.startAnimation(activity.slideOutAnim);
                }
                else if ((activity.slideOutState == 1 || activity.slideOutState == 2)
                        && activity.slideInState == 0) {
                    // A new drag cancels a pending slide-back queued by an earlier finger lift.
                    activity.slideBackPending = false;
                }
            } else {
                if (activity.slideOutState == 0 && activity.slideInState == 0) {
                    activity.slideOutState = 1;
                    // 滑动面板向外滑出屏幕
                    activity.postImageButton.startAnimation(activity.slideOutAnim);
                }
            }
            break;
        case MotionEvent.ACTION_UP: // 手指离开屏幕的一刹那
            // touchReleased is false only after a move, so a tap without movement changes nothing.
            if (!activity.touchReleased) {
                activity.touchReleased = true;
                activity.dragging = false;
                // Button already hidden: slide it back now. slideInState 1 blocks a second
                // slide-in.
                if (activity.slideOutState == 2 && activity.slideInState == 0) {
                    activity.slideInState = 1;
                    // 滑动面板由屏幕外滑回
                    activity.postImageButton.startAnimation(activity.slideInAnim);
                }
                else if (activity.slideOutState == 1 && activity.slideInState == 0) {
                    // Still sliding out: flag it so the hide animation's end starts the slide-in.
                    activity.slideBackPending = true;
                }
            }
            break;
        case MotionEvent.ACTION_OUTSIDE:
            break;
        case MotionEvent.ACTION_CANCEL:
            break;
        default:
            break;
        
        }
        // Never consumes the event, so the list still scrolls.
        return false;
    }
}
