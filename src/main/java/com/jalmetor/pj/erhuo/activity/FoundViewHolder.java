/*
 * Holder that caches one found-list row's image and five text views, so the adapter can rebind a
 * recycled row without looking up its children again.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 发现列表项的ViewHolder
 * 
 */
class FoundViewHolder {
    
    final FoundListAdapter adapter;
    
    public ImageView image;
    
    public TextView title;
    
    public TextView detail;
    
    public TextView today;
    
    public TextView scans;
    
    public TextView topic;
    
    // 构造函数
    FoundViewHolder(FoundListAdapter adapter) {
        this.adapter = adapter;
    }
    
}
