/*
 * Handles a failed sign-in request: closes the progress dialog that signIn opened, then toasts the
 * message the resolver derives from the network error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 签到获取失败回调
 */
class SignInErrorListener implements Response.ErrorListener{
	final UserCenterFragment fragment;
	
	SignInErrorListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideProgress();
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}

}
