/*
 * Handles the exchange reply for ScoreShoppingActivity: it closes the progress display, then shows
 * either a success toast or the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ExchangeResponseListener implements com.android.volley.Response.Listener<GetBaseBean>{
    final ScoreShoppingActivity activity;

    ExchangeResponseListener(final ScoreShoppingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        // Called before the try block so the progress display closes on every path, including a
        // null response.
        activity.dismissProgress();
        try{
            // Any result other than "1" is a refusal and shows the server's msg instead of the
            // success toast.
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                Utils.toast(activity.context,response.getMsg());
                return;
            }
            Utils.toast(activity.context,"兑换成功!");

        }catch(Exception e){
            Utils.toast(activity.context, "兑换失败!");
        }
    }}
