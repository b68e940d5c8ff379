/*
 * Handles the response to loading one deal for OutSchoolDealActivity. After it hides the progress
 * dialog it checks the result code and copies school, school id, name, service time, phone, detail
 * and web url into the activity's fields. It then writes five of those into the form views. A
 * failing result shows the server's message, and any exception shows a fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.PersonDeal;
import com.jalmetor.pj.erhuo.bean.PersonDealBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Loads an existing deal into the activity's fields and form views.
 */
class OutSchoolInfoResponseListener implements Response.Listener<PersonDealBean> {

    final OutSchoolDealActivity activity;

    OutSchoolInfoResponseListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PersonDealBean response) {
        // The dialog is dismissed before any check, so it closes on success, on failure and on an
        // exception alike.
        activity.dismissProgress();
        try {
            // Only a result of "1" is success; anything else shows the server's message.
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                // If getData() is null, the first read below throws into the catch.
                PersonDeal dealDetail = response.getData();
                activity.schoolName = dealDetail.getSchool();
                // schoolId and webUrl have no view here, so they are only kept on the activity.
                activity.schoolId = dealDetail.getSchool_id();
                activity.itemName = dealDetail.getName();
                activity.dealTime = dealDetail.getService_time();
                activity.contactPhone = dealDetail.getTel();
                activity.itemDescription = dealDetail.getDetail();
                activity.webUrl = dealDetail.getWeb_url();
                // Values are stored on the activity before the views are set.
                activity.schoolNameView.setText(activity.schoolName);
                activity.phoneInput.setText(activity.contactPhone);
                activity.nameInput.setText(activity.itemName);
                activity.timeView.setText(activity.dealTime);
                activity.descriptionInput.setText(activity.itemDescription);
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            // Fields assigned before an exception stay assigned; this toast is the only handling.
            Utils.toast(activity.context, "获取失败!");
        }
    }
}
