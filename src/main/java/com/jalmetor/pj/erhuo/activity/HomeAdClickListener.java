/*
 * Click listener for one ad page, bound to its position in the fragment's ad list. Unless the
 * fragment's adLocked flag is set, it logs two stats events and then opens either a web page or a
 * goods detail screen, depending on the ad's type.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.bean.HomeAdBean;
import com.stats.agent.StatsAgent;

/**
 * 广告图片的点击Listener
 * 
 */
class HomeAdClickListener implements View.OnClickListener {
    
    final AdPagerAdapter adapter;
    
    // 位置
    private final int position;
    
    HomeAdClickListener(AdPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // adLocked blocks both the stats events and navigation.
        if (!adapter.fragment.adLocked) {
            StatsAgent.onEvent(adapter.fragment.context, "click");
            StatsAgent.onEvent(adapter.fragment.context, "2huo_2");
            
            // 转向网页或商品详情
            Intent intent = new Intent();
            // The ad's url field doubles as the goods id when the type is "2".
            String id = adapter.fragment.adList.get(position)
                    .getUrl();
            String type = adapter.fragment.adList.get(position)
                    .getType();
            
            // An empty type, or any value other than "1" and "2", starts nothing after logging; a
            // null type throws here.
            if (!type.equals("")) {
                // 如果是跳转网页，type就等于1
                if (type.equals("1")) {
                    intent.putExtra("url", id);
                    intent.putExtra(
                            "title",
                            adapter.fragment.adList.get(position)
                                    .getTitle());
                    intent.setClass(adapter.fragment.context,
                            WebViewActivity.class);
                    adapter.fragment.startActivity(intent);
                    
                } else if (type.equals("2")) {
                    // 如果是跳转到商品Detail页面，type就等于2
                    intent.putExtra("shopId", id);
                    intent.setClass(adapter.fragment.context,
                            GoodsDetailActivity.class);
                    adapter.fragment.startActivity(intent);
                }
            }
        }
    }
    
}
