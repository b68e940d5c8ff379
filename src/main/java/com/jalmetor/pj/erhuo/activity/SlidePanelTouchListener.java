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
            // isLoading marks that this gesture has already moved; only the first move of a
            // gesture clears isRefreshing.
            if (!activity.isLoading) {
                activity.isLoading = true;
                activity.canLoadMore = false;
                // Both counters 0 means the button is shown and idle; refreshCount 1 means sliding
                // out, 2 means hidden.
                if (activity.refreshCount == 0 && activity.loadMoreCount == 0) {
                    activity.refreshCount = 1;
                    // 滑动面板向外滑出屏幕
                    activity.postImageButton.startAnimation(activity.slideOutAnim);
                }
                else if ((activity.refreshCount == 1 || activity.refreshCount == 2)
                        && activity.loadMoreCount == 0) {
                    // A new drag cancels a pending slide-back queued by an earlier finger lift.
                    activity.isRefreshing = false;
                }
            } else {
                if (activity.refreshCount == 0 && activity.loadMoreCount == 0) {
                    activity.refreshCount = 1;
                    // 滑动面板向外滑出屏幕
                    activity.postImageButton.startAnimation(activity.slideOutAnim);
                }
            }
            break;
        case MotionEvent.ACTION_UP: // 手指离开屏幕的一刹那
            // canLoadMore is false only after a move, so a tap without movement changes nothing.
            if (!activity.canLoadMore) {
                activity.canLoadMore = true;
                activity.isLoading = false;
                // Button already hidden: slide it back now. loadMoreCount 1 blocks a second
                // slide-in.
                if (activity.refreshCount == 2 && activity.loadMoreCount == 0) {
                    activity.loadMoreCount = 1;
                    // 滑动面板由屏幕外滑回
                    activity.postImageButton.startAnimation(activity.slideInAnim);
                }
                else if (activity.refreshCount == 1 && activity.loadMoreCount == 0) {
                    // Still sliding out: flag it so the hide animation's end starts the slide-in.
                    activity.isRefreshing = true;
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
