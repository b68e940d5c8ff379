/*
 * Handles the sign-in reply; the progress dialog opened by signIn closes first, so it goes away on
 * every outcome, including exceptions.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 签到获取回调
 */
class SignInListener implements Response.Listener<GetBaseBean>{
	final UserCenterFragment fragment;
	
	SignInListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		fragment.hideProgress();
		try {
			// Only a result of "1" counts as success and shows the gained-score string; any other
			// result shows the server's message.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals(
							"1")) {
				Utils.toast(fragment.context, fragment.getResources().getString(R.string.gain_score_from_sign));
			} else {
				Utils.toast(fragment.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "签到失败!");
		}
	}

}
