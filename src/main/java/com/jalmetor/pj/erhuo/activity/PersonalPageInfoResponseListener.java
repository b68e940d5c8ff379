/*
 * Fills the personal page from a base-info response. On a result of "1" it keeps the returned data
 * in activity.baseInfo and shows its avatar, name, sex, school and time values; any other result
 * toasts the server message. The dialog is closed before anything else, and any exception while
 * reading the response gives a fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.BaseInfoBean;
import com.jalmetor.pj.erhuo.common.Utils;

class PersonalPageInfoResponseListener implements Response.Listener<BaseInfoBean> {

    final PersonalPageActivity activity;

    PersonalPageInfoResponseListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseInfoBean response) {
        activity.dismissProgressDialog();
        try {
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                activity.baseInfo = response.getData();
                activity.displayImage(activity.avatarView, activity.baseInfo.getHead_image());
                activity.nickNameView.setText(activity.baseInfo.getName());
                activity.sexView.setText(activity.baseInfo.getSex());
                activity.schoolView.setText(activity.baseInfo.getSchool());
                activity.signatureView.setText(activity.baseInfo.getTime());
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "发送失败!");
        }
    }
}
