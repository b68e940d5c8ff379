/*
 * Click handler for the primary button of an OrderListAdapter row. It compares the label captured
 * at bind time with the deposit and confirm_refund strings. On a match it opens the fragment's
 * confirmation dialog for this order with action code "3" or "4"; any other label does nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;

class OrderListButtonListener
  implements View.OnClickListener
{
  final OrderListAdapter adapter;
  private final String buttonText;
  private final String orderId;
  
  OrderListButtonListener(OrderListAdapter adapter, String buttonText, String orderId)
  {
    this.adapter = adapter;
    this.buttonText = buttonText;
    this.orderId = orderId;
  }
  
  public void onClick(View paramView)
  {
    if (this.buttonText.equals(this.adapter.fragment.getResources().getString(R.string.deposit))) {
    	this.adapter.fragment.showConfirmDialog(this.adapter.fragment.getResources().getString(R.string.is_can_deposit), this.orderId, "3");
    }else if (this.buttonText.equals(this.adapter.fragment.getResources().getString(R.string.confirm_refund))) {
    	this.adapter.fragment.showConfirmDialog(this.adapter.fragment.getResources().getString(R.string.is_confirm_refund), this.orderId, "4");
    }
  }
}
