/*
 * Secondary-button handler for OrderAdapter rows. Any click opens MyOrderFragment's confirmation
 * dialog with the is_ask_for_refund title and action code "2" for the bound order, without
 * checking the label.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;

class OrderSecondaryButtonListener implements View.OnClickListener
{
  final OrderAdapter adapter;
  private final String orderId;
  
  OrderSecondaryButtonListener(OrderAdapter adapter, String orderId)
  {
    this.adapter = adapter;
    this.orderId = orderId;
  }
  
  public void onClick(View paramView)
  {
    this.adapter.owner.showConfirmDialog(this.adapter.owner.getResources().getString(R.string.is_ask_for_refund), this.orderId, "2");
  }
}
