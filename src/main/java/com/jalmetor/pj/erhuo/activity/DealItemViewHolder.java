/*
 * Caches the two buttons, the status, price and detail text and the image of one order row for the
 * adapter that created it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DealItemViewHolder {
    public Button secondaryButton;
    public Button primaryButton;
    public TextView status;
    public TextView price;
    public TextView detail;
    public ImageView image;

    final OrderListAdapter owner;
    DealItemViewHolder(OrderListAdapter owner) {
        this.owner = owner;
    }

}
