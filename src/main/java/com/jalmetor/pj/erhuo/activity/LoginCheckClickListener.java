/*
 * Click listener that shows the popup menu only when Utils reports a logged-in user and the
 * activity's userId is non-empty; otherwise it opens the login screen.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 检查是否已登录，已登录则弹出菜单，否则转向登录
 * 
 */
class LoginCheckClickListener implements View.OnClickListener {
    
    final FoundListDetailActivity activity;
    
    LoginCheckClickListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (Utils.getIsLogin(activity.context) && !activity.userId.equals("")) {
            activity.showPopupMenu();
        } else {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
    
}
