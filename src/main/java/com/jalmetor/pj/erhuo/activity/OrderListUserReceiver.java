/*
 * Broadcast receiver that ties OrderListFragment to login state. register listens for
 * login_receive and logout_receive on the fragment's context, and unregister is paired with it in
 * onDestroy. On login it rereads the user id, resets pageIndex and loads page 1. On logout it only
 * rereads userId and leaves the current list as it is.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

class OrderListUserReceiver extends BroadcastReceiver
{
  final OrderListFragment fragment;
  
  OrderListUserReceiver(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    // getAction is called without a null check, so a broadcast with no action throws here.
    if (intent.getAction().equals("login_receive"))
    {
      this.fragment.userId = Utils.getUserId(this.fragment.context);
      this.fragment.pageIndex = 0;
      this.fragment.loadOrders();
    }
    else if (intent.getAction().equals("logout_receive"))
    {
      this.fragment.userId = Utils.getUserId(this.fragment.context);
    }
  }
  
  public void register()
  {
    IntentFilter localIntentFilter = new IntentFilter("login_receive");
    localIntentFilter.addAction("logout_receive");
    this.fragment.context.registerReceiver(this, localIntentFilter);
  }
  
  public void unregister()
  {
    this.fragment.context.unregisterReceiver(this);
  }
}
