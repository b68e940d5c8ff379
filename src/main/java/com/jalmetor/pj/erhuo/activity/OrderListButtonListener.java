package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class OrderListButtonListener
  implements View.OnClickListener
{
  final OrderListAdapter adapter;
  private final String buttonText;
  private final String orderId;
  
  OrderListButtonListener(OrderListAdapter adapter, String paramString1, String paramString2)
  {
    this.adapter = adapter;
    this.buttonText = paramString1;
    this.orderId = paramString2;
  }
  
  public void onClick(View paramView)
  {
    if (this.buttonText.equals(this.adapter.fragment.getResources().getString(2131165437))) {
    	this.adapter.fragment.showConfirmDialog(this.adapter.fragment.getResources().getString(2131165439), this.orderId, "3");
    }else if (this.buttonText.equals(this.adapter.fragment.getResources().getString(2131165445))) {
    	this.adapter.fragment.showConfirmDialog(this.adapter.fragment.getResources().getString(2131165446), this.orderId, "4");
    }
  }
}
