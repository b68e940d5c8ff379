package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.bean.PersonDeal;
import com.jalmetor.pj.erhuo.bean.PersonDealBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Fills the form from the stored deal info: name goes to contact and the name input, tel to
 * contactPhone and the phone input, detail to itemDescription and the description input.
 */
class SecondHandInfoResponseListener implements com.android.volley.Response.Listener<PersonDealBean>{
    final SecondHandActivity activity;

    SecondHandInfoResponseListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(PersonDealBean response) {
        activity.dismissProgress();
        try{
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                Utils.toast(activity.context,response.getMsg());
                return;
            }

            PersonDeal dealInfo = response.getData();
            activity.school = dealInfo.getSchool();
            activity.schoolId = dealInfo.getSchool_id();
            activity.contact = dealInfo.getName();
            activity.time = dealInfo.getService_time();
            activity.contactPhone = dealInfo.getTel();
            activity.itemDescription = dealInfo.getDetail();
            // webUrl is not shown here; it is kept for the web page button.
            activity.webUrl = dealInfo.getWeb_url();
            activity.schoolView.setText(activity.school);
            activity.phoneInput.setText(activity.contactPhone);
            activity.nameInput.setText(activity.contact);
            activity.timeView.setText(activity.time);
            activity.descriptionInput.setText(activity.itemDescription);
        }catch(Exception e){
            Utils.toast(activity.context, "获取失败!");
        }
    }}
