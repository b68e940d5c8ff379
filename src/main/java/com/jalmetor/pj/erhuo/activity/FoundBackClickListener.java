/*
 * Click listener for the back button that finishes the list detail activity, returning to the
 * previous screen on the back stack.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * 发现列表详情的返回键Listener
 * 
 */
class FoundBackClickListener implements View.OnClickListener {
    
    final FoundListDetailActivity activity;
    
    // 构造函数
    FoundBackClickListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
