/*
 * Handles the server's reply to a collect or uncollect request on the goods detail screen. It
 * hides the progress indicator first. On result "1" it flips the activity's isCollectAction flag,
 * swaps the button image and shows a fixed toast; on any other result it shows the server's
 * message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.CollectBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 收藏的响应Listener
 * 
 */
class CollectResponseListener implements Response.Listener<CollectBean> {
    
    final GoodsDetailActivity activity;
    
    CollectResponseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(CollectBean response) {
        activity.hideProgress();
        try {
            // Only the exact result "1" counts as success; a null result skips the comparison and
            // falls through to the message branch.
            if (response.getResult() != null
                    && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                
                // The flag is toggled, so each success reverses the previous state and image.
                if (activity.isCollectAction) {
                    activity.isCollectAction = false;
                    activity.collectButton
                            .setImageResource(R.drawable.search_04);
                    Utils.toast(activity.context, "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                } else {
                    activity.isCollectAction = true;
                    activity.collectButton
                            .setImageResource(R.drawable.search_05);
                    Utils.toast(activity.context, "\u6536\u85cf\u6210\u529f");
                }
                
            } else {
                Utils.toast(activity.context, response.getMsg());
                
            }
        } catch (Exception e) {
            // Any exception, such as a null response, ends in a fixed failure toast.
            Utils.toast(activity.context, "\u6536\u85cf\u5931\u8d25!");
        }
    }
}
