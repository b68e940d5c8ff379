/*
 * Fills the base-info screen from a Volley response: on success it copies each profile field of
 * the returned data into the activity's fields and its input and text views, otherwise it shows
 * the server message. The progress indicator is dismissed first on every path. Any exception
 * thrown while reading the response ends in a fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.BaseInfoBean;
import com.jalmetor.pj.erhuo.common.Utils;

class BaseInfoResponseListener implements Response.Listener<BaseInfoBean> {
    final BaseInfoActivity activity;

    BaseInfoResponseListener(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseInfoBean response) {
        activity.dismissProgress();
        try {
            // Only a result of exactly "1" counts as success; null, empty or any other value falls
            // through to the server-message toast.
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                activity.info = response.getData();
                activity.name = activity.info.getName();
                // Sex is stored as a code: "男" gives 1, "女" gives 2 and any other text gives 0,
                // while sexText below shows the raw text.
                activity.sex = activity.info.getSex().equals("男") ? 1
                        : activity.info.getSex().equals("女") ? 2 : 0;
                activity.phone = activity.info.getTel();
                activity.schoolName = activity.info.getSchool();
                activity.schoolId = activity.info.getSchool_id();
                activity.enrollYear = activity.info.getTime();
                activity.address = activity.info.getAddress();
                activity.alipay = activity.info.getAlipay();
                activity.nameInput.setText(activity.name);
                activity.sexText.setText(activity.info.getSex());
                activity.phoneInput.setText(activity.phone);
                activity.schoolText.setText(activity.schoolName);
                // The resource suffix is added for display only; enrollYear keeps the bare value.
                activity.enrollYearText.setText(activity.enrollYear
                        + activity.getResources().getString(R.string.year));
                activity.addressInput.setText(activity.address);
                activity.alipayInput.setText(activity.alipay);
            } else {
                Utils.toast(activity.context, response.getMsg());
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "发送失败!");
        }
    }
}
