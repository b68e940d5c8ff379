/*
 * Opens a confirmation dialog for one order when clicked, passing the is_refuse_refund string, the
 * order id fixed at construction and the action code "5".
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.R;

class DealActionClickListener implements View.OnClickListener {

    final OrderListAdapter owner;
    private final String orderId;


    DealActionClickListener(OrderListAdapter owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showConfirmDialog(owner.fragment.getResources().getString(R.string.is_refuse_refund), orderId, "5");
    }

}
