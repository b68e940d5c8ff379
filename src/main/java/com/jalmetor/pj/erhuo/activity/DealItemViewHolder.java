package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one deal row's views; the fields are public so the owning adapter fills them directly.
 */
class DealItemViewHolder {
    public Button chatButton;
    public Button callButton;
    public TextView timeText;
    public TextView priceText;
    public TextView titleText;
    public ImageView headImage;

    final OrderListAdapter owner;
    DealItemViewHolder(OrderListAdapter owner) {
        this.owner = owner;
    }

}
