/*
 * Handles the publish reply for the deal screen. The progress indicator is dismissed first. A
 * result of "1" shows a success toast and closes the activity, and any other result shows the
 * server message. An exception while reading the response shows a fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class DealPublishResponseListener implements Response.Listener<GetBaseBean> {
    final OutSchoolDealActivity activity;

    DealPublishResponseListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetBaseBean response) {
        activity.dismissProgress();
        try {
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                Utils.toast(activity.context, "发布成功");
                activity.finish();
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "发布失败!");
        }
    }
}
