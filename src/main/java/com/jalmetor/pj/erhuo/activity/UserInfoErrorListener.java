/*
 * Handles a failed user-info request by toasting the resolver's message; loadUserInfo opens no
 * progress dialog, so nothing needs dismissing.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 用户信息获取失败回调
 */
class UserInfoErrorListener implements Response.ErrorListener{
	final UserCenterFragment fragment;
	
	UserInfoErrorListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}
}
