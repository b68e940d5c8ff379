/*
 * Touch listener that disables clicks on the pull-down view while the activity's gesture detector
 * reports a gesture, and re-enables them when the finger lifts.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 商品Detail界面的Listview监听TouchListener
 * 
 */
class GoodsTouchListener implements View.OnTouchListener {
    
    final GoodsDetailActivity activity;
    
    // 构造函数
    GoodsTouchListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.gestureDetector.onTouchEvent(event)) {
            activity.pullDownView.setClick(false);
        }
        
        // 当手指离开屏幕时
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.pullDownView.setClick(true);
        }
        // Returning false leaves the event unconsumed, so the view still handles it as usual.
        return false;
    }
    
}
