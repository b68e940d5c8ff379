/*
 * Volley error callback for the order action request queued by OrderListFragment.submitAction. It
 * closes the progress dialog opened for that request, then toasts the message that
 * ErrorMessageResolver derives from the VolleyError.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OrderActionErrorListener
  implements Response.ErrorListener
{
  final OrderListFragment fragment;
  
  OrderActionErrorListener(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    this.fragment.dismissProgress();
    ErrorMessageResolver localErrorMessageResolver = new ErrorMessageResolver();
    Utils.toast(this.fragment.context, localErrorMessageResolver.getErrorMessage(paramVolleyError));
  }
}
