/*
 * Handler that, on any message, moves the goods image pager to the activity's currentPage. The
 * message content is ignored, so callers set currentPage before sending.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 切换商品图片页面的Handler
 * 
 */
class GoodsImageSwitchHandler extends Handler {
    
    final GoodsDetailActivity activity;
    
    GoodsImageSwitchHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        activity.bannerPager.setCurrentItem(activity.currentPage);
    }
    
}
