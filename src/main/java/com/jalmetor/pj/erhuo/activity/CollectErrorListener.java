/*
 * Volley error callback for GoodsDetailActivity's collect request. It ends the progress state and
 * reports the resolved message as a toast, leaving the activity's other data untouched.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 收藏请求的加载出错ErrorListener
 * 
 */
class CollectErrorListener implements Response.ErrorListener {
    
    /**
     * Held so the callback can reach hideProgress and the context needed for the toast.
     */
    final GoodsDetailActivity activity;
    
    CollectErrorListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the progress opened for the collect request before the message shows.
        activity.hideProgress();
        
        // 弹出提示
        ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
        Utils.toast(activity.context,
                errorMessageResolver.getErrorMessage(error));
    }
    
}
