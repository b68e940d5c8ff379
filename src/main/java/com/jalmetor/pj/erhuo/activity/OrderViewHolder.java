/*
 * Per-row cache of the views that OrderAdapter.getView looks up once and stores as the row's tag,
 * so a recycled row skips findViewById.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder
{
  public TextView detail;
  public ImageView image;
  public Button primaryButton;
  public TextView price;
  public Button secondaryButton;
  public TextView status;
  final OrderAdapter adapter;
  
  OrderViewHolder(OrderAdapter adapter)
  {
    this.adapter = adapter;
  }
}
