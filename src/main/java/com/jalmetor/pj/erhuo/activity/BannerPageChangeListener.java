/*
 * Keeps the fragment's ad index and dot indicators in step with the pager. On each page selection
 * it resets the previously selected dot, marks the new one and remembers the new position for the
 * next change.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.view.ViewPager;

import com.jalmetor.pj.erhuo.R;

/**
 * 广告页滑动时改变圆点样式的Listener
 * 
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final FoundFragment fragment;
    
    // 记录前一个页面
    private int currentPage;
    
    // 构造方法
    BannerPageChangeListener(FoundFragment fragment) {
        this.fragment = fragment;
        
        currentPage = 0;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
        // DO NOTHING
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // DO NOTHING
    }
    
    @Override
    public void onPageSelected(int position) {
        // Writing the index back lets the auto-scroll task continue from the page the user swiped
        // to.
        fragment.currentAdIndex = position;
        
        // 恢复原样
        fragment.dotViews.get(currentPage).setBackgroundResource(
                R.drawable.point_w);
        // 设置当前选中的
        fragment.dotViews.get(position).setBackgroundResource(R.drawable.point_b);
        currentPage = position;
    }
    
}
