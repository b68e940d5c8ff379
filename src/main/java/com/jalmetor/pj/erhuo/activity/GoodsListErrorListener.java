package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class GoodsListErrorListener implements com.android.volley.x {

	final HomeFragment fragment;
	
	GoodsListErrorListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	    @Override
	    public void a(com.android.volley.ad error) {
	        // Ends both loading states first, so the list does not stay in a loading state after a
	        // network error.
	        this.fragment.pullDownView.notifyDidMore();
	        this.fragment.pullDownView.RefreshComplete();
	        ErrorMessageResolver resolver = new ErrorMessageResolver();
	        Utils.toast(this.fragment.context, resolver.getErrorMessage(error));
	    }
	
}
