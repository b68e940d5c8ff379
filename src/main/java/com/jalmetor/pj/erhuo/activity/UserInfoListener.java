/*
 * Fills the user center from the user-info reply: on result "1" it shows the head image, stores
 * its URL through Utils and sets the name; otherwise it toasts the server message, and any
 * exception, such as missing data, gives a generic failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.UserBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 用户信息获取回调
 */
class UserInfoListener implements Response.Listener<UserBean>{
	final UserCenterFragment fragment;
	
	UserInfoListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResponse(UserBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals(
							"1")) {
				
				fragment.displayImage(fragment.headImage, response.getData().getHead_image());
				Utils.saveHeadUrl(fragment.context, response.getData().getHead_image());
				fragment.nameText.setText(response.getData().getName());
				
			} else {
				Utils.toast(fragment.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "信息获取失败!");
		}
	}
}
