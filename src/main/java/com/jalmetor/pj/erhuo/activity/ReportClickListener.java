/*
 * Click listener that opens the report screen for the current goods, passing its shopId, when a
 * user is logged in with a non-empty user id; otherwise it opens the login screen.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 举报Button的Listener
 * 
 */
class ReportClickListener implements View.OnClickListener {
    
    final GoodsDetailActivity activity;
    
    // 构造函数
    ReportClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Both checks must pass: a set login flag with an empty user id still goes to login.
        if (Utils.getIsLogin(activity.context)
                && Utils.getUserId(activity.context).length() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity.context, ReportActivity.class);
            intent.putExtra("shopId", activity.shopId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
    
}
