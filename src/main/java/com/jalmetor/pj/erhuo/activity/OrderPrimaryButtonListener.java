/*
 * Primary-button click handler for OrderAdapter rows in MyOrderFragment. It matches the label
 * captured at bind time against three string resources. receivint_confirmation opens a
 * confirmation with action "1", contact_customer calls loadContact, and can_deposit opens a
 * confirmation with action "6". Any other label is ignored.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;

class OrderPrimaryButtonListener implements View.OnClickListener
{
  final OrderAdapter adapter;
  private final String buttonText;
  private final String orderId;
  
  OrderPrimaryButtonListener(OrderAdapter adapter, String buttonText, String orderId)
  {
    this.adapter = adapter;
    this.buttonText = buttonText;
    this.orderId = orderId;
  }
  
  public void onClick(View paramView)
  {
    if (this.buttonText.equals(this.adapter.owner.getResources().getString(R.string.receivint_confirmation))) {
      this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(R.string.is_receivint_confirmation), this.orderId, "1");
    }else if (this.buttonText.equals(this.adapter.owner.getResources().getString(R.string.contact_customer))) {
    	// Unlike the other two branches, this call passes no order id.
    	this.adapter.owner.loadContact();
    }else if (this.buttonText.equals(this.adapter.owner.getResources().getString(R.string.can_deposit))) {
    	this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(R.string.is_can_deposit), this.orderId, "6");
    }
  }
}
