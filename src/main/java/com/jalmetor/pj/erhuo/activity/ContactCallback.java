/*
 * Handles the service-contact response requested by MyOrderFragment.loadContact. On success it
 * stores the phone number in the fragment's tel field and passes it to Utils.phoneAsking;
 * otherwise it shows the server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.ContactBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ContactCallback implements Response.Listener<ContactBean> {
	final MyOrderFragment owner;

	ContactCallback(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ContactBean response) {
		try {
			// Only a result of exactly "1" counts as success. Null, empty or any other code shows
			// the message toast, and any exception, such as null data, shows a fixed failure
			// toast.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				owner.tel = response.getData().getTel();
				Utils.phoneAsking(owner.context, owner.tel);
			} else {
				Utils.toast(owner.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(owner.context, "获取失败!");
		}
	}
}
