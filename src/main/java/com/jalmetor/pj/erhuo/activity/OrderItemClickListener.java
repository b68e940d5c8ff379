/*
 * Opens DealDetailActivity for the tapped order, passing its order id and a fixed type of "2".
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderFragment owner;

	OrderItemClickListener(MyOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping position 1, the first order row, reads orders index 0.
		Intent intent = new Intent();
		// the list header takes the first position
		intent.putExtra("orderId", owner.orders.get(position - 1).getOrder_id());
		intent.putExtra("type", "2");
		intent.setClass(owner.context,
				com.jalmetor.pj.erhuo.activity.DealDetailActivity.class);
		owner.startActivity(intent);
	}
}
