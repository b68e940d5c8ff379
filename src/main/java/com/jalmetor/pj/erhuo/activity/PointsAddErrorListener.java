/*
 * Reports a failed request to add points by showing a toast with the message the resolver derives
 * from the Volley error. The goods detail screen is otherwise left unchanged, and no retry is made
 * here.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 增加积分的加载出错ErrorListener
 * 
 */
class PointsAddErrorListener implements Response.ErrorListener {
    
    final GoodsDetailActivity activity;
    
    PointsAddErrorListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // 弹出提示
        ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
        Utils.toast(activity.context,
                errorMessageResolver.getErrorMessage(error));
    }
    
}
