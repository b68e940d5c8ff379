/*
 * Runs when the order list request fails. It ends the pull-down view's load-more and refresh
 * states, lowers the fragment's pageIndex by one and toasts the readable message for the Volley
 * error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OrderListLoadErrorListener implements Response.ErrorListener
{
	  final OrderListFragment fragment;
	  
	  OrderListLoadErrorListener(OrderListFragment fragment)
	  {
		  this.fragment = fragment;
	  }
	  
	  @Override
	  public void onErrorResponse(VolleyError paramVolleyError)
	  {
		    // Both indicators are ended whichever one is active, so neither stays shown after a
		    // failure.
		    this.fragment.pullDownView.notifyDidMore();
		    this.fragment.pullDownView.RefreshComplete();
		    this.fragment.pageIndex--;
	    
	    ErrorMessageResolver localErrorMessageResolver = new ErrorMessageResolver();
	    Utils.toast(this.fragment.context, localErrorMessageResolver.getErrorMessage(paramVolleyError));
	  }
	}
