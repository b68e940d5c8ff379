/*
 * Opens DealDetailActivity for a tapped order row, passing the order's id and a type of "1" as
 * extras. The order is looked up in the fragment's orders list, and the fragment starts the
 * activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OrderListFragment fragment;
  
  OrderListItemClickListener(OrderListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // Position is offset by one because of the list header
    localIntent.putExtra("orderId", this.fragment.orders.get(paramInt-1).getOrder_id());
    localIntent.putExtra("type", "1");
    localIntent.setClass(this.fragment.context, DealDetailActivity.class);
    this.fragment.startActivity(localIntent);
  }
}
