/*
 * Handles the logout reply for SettingActivity. On success it clears the stored login state,
 * announces the logout by broadcast and closes the screen; otherwise it shows a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class LogoutResponseListener implements com.android.volley.Response.Listener<GetBaseBean>{
    final SettingActivity activity;

    LogoutResponseListener(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        try {
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                Utils.toast(activity.context,response.getMsg());
                return;
            }
            // The login flag, user id and head url are cleared only after the server confirms with
            // result "1", so a refused logout leaves the user logged in.
            Utils.saveIsLogin(activity.context, false);
            Utils.saveUserId(activity.context, "");
            Utils.saveHeadUrl(activity.context, "");
            Intent intent = new Intent();
            // Receivers registered for the "logout_receive" action learn of the logout through
            // this broadcast.
            intent.setAction("logout_receive");
            activity.sendBroadcast(intent);
            activity.finish();
        }catch(Exception e){
            Utils.toast(activity.context, "获取失败!");
        }
    }}
