/*
 * Broadcast receiver for the login broadcast. It refreshes the activity's userId and head image
 * from Utils, so the popup menu login check sees the new user. register and unregister act on the
 * activity itself and must be paired.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 登录接收器
 * 
 */
class LoginReceiver extends BroadcastReceiver {
    
    final FoundListDetailActivity activity;
    
    LoginReceiver(FoundListDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    // 注册登录广播接收器
    public void register() {
        IntentFilter intentFilter = new IntentFilter(
                "login_receive");
        activity.registerReceiver(this, intentFilter);
    }
    
    // 解注册广播接收器
    public void unregister() {
        activity.unregisterReceiver(this);
    }
    
    @Override
    public void onReceive(Context c, Intent intent) {
        activity.userId = Utils.getUserId(activity.context);
        activity.displayImage(activity.headImage,
                Utils.getHeadUrl(activity.context));
    }
}
