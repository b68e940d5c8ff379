/*
 * Scroll listener that shows a floating tab bar once the in-list topic tab container has scrolled
 * up to or past the bar's screen position, and hides it otherwise. It fills the activity's two
 * location arrays, which ScrollCheckHandler also writes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动时根据位置切换悬浮布局显示的Listener
 * 
 */
class HeaderVisibilityScrollListener implements AbsListView.OnScrollListener {
    
    final FoundListDetailActivity activity;
    
    HeaderVisibilityScrollListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @SuppressLint("NewApi")
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // 获得View在屏幕的位置
        activity.topicTabContainer.getLocationOnScreen(activity.location);
        activity.floatingTabBar
                .getLocationOnScreen(activity.floatingTabLocation);
        
        // Index 1 holds the y coordinate. A container at y=120 with the bar at y=150 gives 120 <=
        // 150, so the bar shows.
        if (activity.location[1] <= activity.floatingTabLocation[1]) {
            activity.floatingTabBar.setVisibility(View.VISIBLE);
            
        } else {
            activity.floatingTabBar.setVisibility(View.GONE);
            
        }
        
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // DO NOTHING
    }
    
}
