package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class OrderSecondaryButtonListener implements View.OnClickListener
{
  final OrderAdapter adapter;
  private final String orderId;
  
  OrderSecondaryButtonListener(OrderAdapter adapter, String paramString)
  {
    this.adapter = adapter;
    this.orderId = paramString;
  }
  
  public void onClick(View paramView)
  {
    this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(2131165442), this.orderId, "2");
  }
}
