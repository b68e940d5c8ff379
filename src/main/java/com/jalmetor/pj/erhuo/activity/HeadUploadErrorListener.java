package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * 头像更改失败回调
 */
class HeadUploadErrorListener implements Response.ErrorListener {
	
	final UserCenterFragment fragment;
	
	HeadUploadErrorListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	/**
	 * No dialog to hide: UserCenterUploadCallback already dismissed it before this request was sent.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(fragment.context, resolver.getErrorMessage(error));
	}

}
