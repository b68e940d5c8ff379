/*
 * Reports the result of the verification-code request. After the progress dialog closes, a result
 * of "1" shows a fixed confirmation toast and any other result toasts the server message. An
 * exception while reading the response shows a fixed retry toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class RegisterCodeResponseListener implements Response.Listener<GetBaseBean> {
    final RegisterActivity activity;

    RegisterCodeResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        activity.dismissProgressDialog();
        try {
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                Utils.toast(activity.context, "获取验证码请求已发送，请查看短信！");
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "验证码获取失败,请重试!");
        }
    }
}
