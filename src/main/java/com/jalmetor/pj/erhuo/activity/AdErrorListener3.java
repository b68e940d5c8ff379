package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class AdErrorListener3 implements com.android.volley.x {

	final HomeFragment fragment;

	AdErrorListener3(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.android.volley.ad error) {
		// Only reports the error, leaving the current banner as it is.
		ErrorMessageResolver resolver = new ErrorMessageResolver();
		Utils.toast(this.fragment.context, resolver.getErrorMessage(error));
	}

}
