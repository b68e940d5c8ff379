/*
 * Handles a failed note-list request on the detail screen. It shows a toast with the message the
 * resolver derives from the Volley error, then ends both the load-more and pull-refresh states so
 * the list can be pulled again.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 发现列表详情的加载出错ErrorListener
 * 
 */
class FoundListErrorListener implements Response.ErrorListener {
    
    final FoundListDetailActivity activity;
    
    FoundListErrorListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // 弹出提示
        ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
        Utils.toast(activity.context,
                errorMessageResolver.getErrorMessage(error));
        
        activity.pullDownView.notifyDidMore();
        activity.pullDownView.RefreshComplete();
    }
    
}
