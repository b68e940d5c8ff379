/*
 * Advances the fragment's shared ad index by one page and asks its switch handler to show that
 * page, holding the pager's lock while it does so.
 */
package com.jalmetor.pj.erhuo.activity;

/**
 * 广告图片的自动滚动任务
 * 
 */
class BannerAutoScrollTask implements Runnable {
    
    final FoundFragment fragment;
    
    BannerAutoScrollTask(FoundFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        
        synchronized (fragment.adPager) {
            // 就向后滚动一个
            fragment.currentAdIndex = (fragment.currentAdIndex + 1) % fragment.adImageViews.size();
            fragment.switchHandler.obtainMessage().sendToTarget();
        }
    }
}
