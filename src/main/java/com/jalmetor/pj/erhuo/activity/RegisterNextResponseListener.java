/*
 * Moves registration on to the info step once the server accepts the entered data. After the
 * progress dialog closes, a result of "1" starts RegisterInfoActivity without finishing this
 * activity. Any other result toasts the server message, and an exception gives a fixed toast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class RegisterNextResponseListener implements Response.Listener<GetBaseBean> {
    final RegisterActivity activity;

    RegisterNextResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        activity.dismissProgressDialog();
        try {
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                Intent intent = new Intent();
                // The extras carry the phone, code and password that the text watchers last stored
                // on the activity.
                intent.putExtra("phone", activity.phone);
                intent.putExtra("code", activity.code);
                intent.putExtra("psd", activity.password);
                intent.setClass(activity.context, RegisterInfoActivity.class);
                activity.startActivity(intent);
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "数据异常!");
        }
    }
}
