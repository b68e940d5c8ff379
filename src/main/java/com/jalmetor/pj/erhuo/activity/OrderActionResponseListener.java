/*
 * Success callback for OrderListFragment's order action request. It closes the progress dialog,
 * then treats a result of "1" as success: it toasts a fixed message, sets pageIndex to 0 and calls
 * loadOrders. loadOrders raises pageIndex to 1, so the response listener clears the list and
 * reloads it from the first page.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OrderActionResponseListener
  implements Response.Listener<GetBaseBean>
{
  final OrderListFragment fragment;
  
  OrderActionResponseListener(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onResponse(GetBaseBean paramBaseResponse)
  {
    this.fragment.dismissProgress();
    try
    {
      if ((paramBaseResponse.getResult() != null) && (!paramBaseResponse.getResult().equals("")) && 
        (paramBaseResponse.getResult().equals("1")))
      {
        Utils.toast(this.fragment.context, "\u64cd\u4f5c\u6210\u529f!");
        this.fragment.pageIndex = 0;
        this.fragment.loadOrders();
        
        return;
      }
      // Any other result shows the server's own message. An exception, for example from a null
      // response, lands in the catch and shows a fixed toast instead.
      Utils.toast(this.fragment.context, paramBaseResponse.getMsg());
    }
    catch (Exception localException)
    {
      Utils.toast(this.fragment.context, "\u83b7\u53d6\u5931\u8d25!");
    }
  }
}
