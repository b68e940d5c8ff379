/*
 * Handles the contact lookup reply for SettingActivity. On success it stores the returned tel in
 * the activity's phone field; otherwise it shows a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.bean.ContactBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ContactResponseListener implements com.android.volley.Response.Listener<ContactBean>{
    final SettingActivity activity;

    ContactResponseListener(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(ContactBean response) {
        try{
            // Only a result of exactly "1" counts as success; any other result shows the server's
            // msg and leaves phone unchanged.
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                Utils.toast(activity.context,response.getMsg());
                return;
            }
            activity.phone = response.getData().getTel();
        }catch(Exception e){
            // Reached when the response or its data is null, so a reply without data ends in this
            // fixed toast.
            Utils.toast(activity.context, "获取失败!");
        }
    }}
