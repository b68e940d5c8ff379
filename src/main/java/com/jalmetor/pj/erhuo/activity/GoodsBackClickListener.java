/*
 * Click listener that closes the goods detail activity when its back button is pressed, by calling
 * finish on it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * 商品Detail返回键的Listener
 * 
 */
class GoodsBackClickListener implements View.OnClickListener {
    
    final GoodsDetailActivity activity;
    
    // 构造函数
    GoodsBackClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
