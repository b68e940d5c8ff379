package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class OrderPrimaryButtonListener implements View.OnClickListener
{
  final OrderAdapter adapter;
  private final String buttonText;
  private final String orderId;
  
  OrderPrimaryButtonListener(OrderAdapter adapter, String paramString1, String paramString2)
  {
    this.adapter = adapter;
    this.buttonText = paramString1;
    this.orderId = paramString2;
  }
  
  public void onClick(View paramView)
  {
    if (this.buttonText.equals(this.adapter.owner.getResources().getString(2131165449))) {
      this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(2131165450), this.orderId, "1");
    }else if (this.buttonText.equals(this.adapter.owner.getResources().getString(2131165452))) {
    	this.adapter.owner.loadContact();
    }else if (this.buttonText.equals(this.adapter.owner.getResources().getString(2131165438))) {
    	this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(2131165439), this.orderId, "6");
    }
  }
}
