/*
 * Fills OldNewActivity's form from the server's deal data. On success, each PersonDeal field is
 * copied into the activity's fields and then shown in its views.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.PersonDeal;
import com.jalmetor.pj.erhuo.bean.PersonDealBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OldNewDealCallback implements Response.Listener<PersonDealBean> {
	final OldNewActivity activity;

	OldNewDealCallback(OldNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PersonDealBean response) {
		// The progress dialog is closed first, so it goes away on every outcome, including an
		// exception.
		activity.dismissProgress();
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				PersonDeal personDeal = response.getData();
				activity.schoolName = personDeal.getSchool();
				// schoolId and webUrl are stored but not shown; webUrl is what OldNewWebListener
				// later opens.
				activity.schoolId = personDeal.getSchool_id();
				activity.itemName = personDeal.getName();
				activity.dealTime = personDeal.getService_time();
				activity.contactPhone = personDeal.getTel();
				activity.itemDescription = personDeal.getDetail();
				activity.webUrl = personDeal.getWeb_url();
				// The views are set from the fields just stored, so fields and screen agree after
				// a load.
				activity.schoolNameView.setText(activity.schoolName);
				activity.phoneInput.setText(activity.contactPhone);
				activity.nameInput.setText(activity.itemName);
				activity.timeView.setText(activity.dealTime);
				activity.descriptionInput.setText(activity.itemDescription);
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}

}
