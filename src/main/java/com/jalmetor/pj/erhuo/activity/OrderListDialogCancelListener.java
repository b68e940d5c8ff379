/*
 * Handles button 1 of the order list's confirm dialog by dismissing the dialog and clearing the
 * fragment's reference to it; the null check makes a repeated tap do nothing.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;

import com.jalmetor.pj.erhuo.view.JalmetorDialog;

class OrderListDialogCancelListener implements JalmetorDialog.setOnButton1ClickListener
{
  final OrderListFragment fragment;
  
  OrderListDialogCancelListener(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void setOnButton1Clicked(Button paramButton)
  {
    if (this.fragment.confirmDialog != null)
    {
      this.fragment.confirmDialog.dismiss();
      this.fragment.confirmDialog = null;
    }
  }
}
