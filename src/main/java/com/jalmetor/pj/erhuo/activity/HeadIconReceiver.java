/*
 * Broadcast receiver that redisplays the fragment's head image whenever an icon-update, logout or
 * login broadcast arrives. The image comes from the URL Utils stores for the user. register and
 * unregister work on the fragment's context and must be paired.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 头像接收器
 * 
 */
class HeadIconReceiver extends BroadcastReceiver {
    
    final FoundFragment fragment;
    
    HeadIconReceiver(FoundFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    // 注册更新头像、退出登录、登录广播接收器
    public void register() {
        IntentFilter intentFilter = new IntentFilter(
                "icon_receive");
        intentFilter.addAction("logout_receive");
        intentFilter.addAction("login_receive");
        fragment.context.registerReceiver(this, intentFilter);
    }
    
    // 解注册广播接收器
    public void unregister() {
        fragment.context.unregisterReceiver(this);
    }
    
    @Override
    public void onReceive(Context c, Intent intent) {
        // The action is not checked, so all three broadcasts re-read the URL; after a logout it
        // shows whatever URL Utils returns then.
        fragment.displayImage(fragment.headImageView,
                Utils.getHeadUrl(fragment.context));
    }
}
