/*
 * Right-button handler for the confirmation dialog built by OrderListFragment.showConfirmDialog.
 * It carries the order id and action code chosen when the dialog was shown, and submits them once
 * confirmed.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class DialogConfirmListener
  implements JalmetorDialog.setOnButton2ClickListener
{
  final OrderListFragment fragment;
  private final String orderId;
  private final String action;
  
  DialogConfirmListener(OrderListFragment fragment, String orderId, String action)
  {
    this.fragment = fragment;
    this.orderId = orderId;
    this.action = action;
  }
  
  public void setOnButton2Clicked(Button paramButton)
  {
    // Clears the fragment's shared confirmDialog field so the fragment no longer holds the closed
    // dialog; the null check covers the field already being cleared.
    if (this.fragment.confirmDialog != null)
    {
      this.fragment.confirmDialog.dismiss();
      this.fragment.confirmDialog = null;
    }
    OrderListFragment.submitActionFor(this.fragment, this.orderId, this.action);
  }
}
