/*
 * Handles the publish reply for SecondHandActivity: it closes the progress display, and on success
 * it shows a toast and finishes the screen.
 */
package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class PublishResponseListener implements com.android.volley.Response.Listener<GetBaseBean>{
    final SecondHandActivity activity;

    PublishResponseListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        activity.dismissProgress();
        try{
            // Only result "1" is success; other results show the server's msg and leave the form
            // open so it can be sent again.
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                Utils.toast(activity.context,response.getMsg());
                return;
            }
            Utils.toast(activity.context,"发布成功");
            // The screen finishes only after success, so a failed publish keeps the user's input.
            activity.finish();
        }catch(Exception e){
            Utils.toast(activity.context, "发布失败!");
        }
    }}
