/*
 * Checks the reply to a points request and stays silent on success; only a result other than "1"
 * shows the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 增加积分的响应Listener
 * 
 */
class PointsAddResponseListener implements Response.Listener<GetBaseBean> {
    
    final GoodsDetailActivity activity;
    
    PointsAddResponseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(GetBaseBean response) {
        try {
            // A null, empty or other result counts as failure; for example "0" shows the text from
            // getMsg().
            if (response.getResult() == null
                    || response.getResult().equals("")
                    || !response.getResult().equals("1")) {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            // An exception, such as a null response, gives a fixed toast instead.
            Utils.toast(activity.context, "\u79ef\u5206\u589e\u52a0\u5931\u8d25!");
        }
    }
}
