/*
 * Success callback for OrderListFragment's page request. On result "1" it adds the page to orders,
 * clearing the list first when page 1 was requested, and refreshes the adapter. On any other
 * result it toasts the server message and decrements pageIndex, so the next loadOrders asks for
 * the same page again. Every path ends the pull-down's more and refresh states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.OrderBean;
import com.jalmetor.pj.erhuo.common.Utils;

class OrderListResponseListener
  implements Response.Listener<OrderBean>
{
  final OrderListFragment fragment;
  
  OrderListResponseListener(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onResponse(OrderBean paramOrderResponse)
  {
    try
    {
      if ((paramOrderResponse.getResult() != null) && (!paramOrderResponse.getResult().equals("")) && 
        (paramOrderResponse.getResult().equals("1")))
      {
    	// Page 1 replaces the list, so a refresh or a reload after an action does not duplicate
    	// rows.
    	if(this.fragment.pageIndex == 1)
    		this.fragment.orders.clear();
        this.fragment.orders.addAll(paramOrderResponse.getData());
        this.fragment.adapter.notifyDataSetChanged();
        
        // A page with fewer than 10 rows is taken as the last one: auto fetch is disabled and the
        // footer hidden. For example 7 rows stop paging, while 10 keep it on.
        if (paramOrderResponse.getData().size() < 10) {
        	this.fragment.pullDownView.enableAutoFetchMore(false, 1);
        	this.fragment.pullDownView.setHideFooter();
        }else{
        	this.fragment.pullDownView.enableAutoFetchMore(true, 1);
        	this.fragment.pullDownView.setShowFooter();
        }
        
        this.fragment.pullDownView.notifyDidMore();
		this.fragment.pullDownView.RefreshComplete();
        
        return;
      }
      Utils.toast(this.fragment.context, paramOrderResponse.getMsg());
      this.fragment.pageIndex--;
      
      this.fragment.pullDownView.notifyDidMore();
	  this.fragment.pullDownView.RefreshComplete();
    }
    catch (Exception localException)
    {
      // In this branch pageIndex is left unchanged, unlike the failed-result branch above.
      Utils.toast(this.fragment.context, "\u83b7\u53d6\u5931\u8d25!");
      this.fragment.pullDownView.notifyDidMore();
	  this.fragment.pullDownView.RefreshComplete();
    }
  }
}
