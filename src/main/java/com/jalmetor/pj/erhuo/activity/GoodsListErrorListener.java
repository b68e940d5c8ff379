package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class GoodsListErrorListener implements Response.ErrorListener {

	final HomeFragment fragment;
	
	GoodsListErrorListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	    @Override
	    public void onErrorResponse(VolleyError error) {
	        // Ends both loading states first, so the list does not stay in a loading state after a
	        // network error, and steps the page back so the next load asks for the failed page.
	        this.fragment.pageNumber = this.fragment.pageNumber - 1;
	        this.fragment.pullDownView.notifyDidMore();
	        this.fragment.pullDownView.RefreshComplete();
	        ErrorMessageResolver resolver = new ErrorMessageResolver();
	        Utils.toast(this.fragment.context, resolver.getErrorMessage(error));
	    }
	
}
