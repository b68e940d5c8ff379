/*
 * Handles the parsed DealBean reply for DealActivity. It hides the progress dialog, then either
 * toasts the server's message or copies the deal into the activity. On success it stores the
 * receiver, address, phone, goods name, price and order number in the activity's fields and fills
 * the image and text views. Any exception while reading the reply ends in a fixed failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.DealBean;
import com.jalmetor.pj.erhuo.common.Utils;

class DealResponseListener implements Response.Listener<DealBean>
{
	final DealActivity activity;

	DealResponseListener(DealActivity act)
	{
		activity = act;
	};

	@Override
	public void onResponse(DealBean response)
	{
		// Called before anything else so the dialog closes on success, on server error and on
		// exception alike.
		activity.dismissProgress();

		try
		{
			// Only a result of exactly "1" counts as success; null, empty or any other value shows
			// the server's msg instead.
			if (response.getResult() == null || response.getResult().equals("")
					|| !response.getResult().equals("1"))
			{
				Utils.toast(activity.context, response.getMsg());
			}
			else
			{
				activity.deal = response.getData();
				activity.receiverName = activity.deal.getReceiver();
				activity.receiverAddress = activity.deal.getAddress();
				activity.receiverPhone = activity.deal.getTel();

				activity.displayImage(activity.goodsImage, activity.deal.getImage());
				activity.nameText.setText(activity.receiverName);
				activity.phoneText.setText(activity.receiverPhone);
				activity.addressText.setText(activity.getResources().getString(R.string.get_address_txt)
						+ activity.receiverAddress);
				activity.shopNameText.setText(activity.deal.getDetail());
				// Both this title line and totalText show the current price behind the money
				// string, while priceText shows getPrice().
				activity.goodsTitleText.setText(activity.getResources().getString(R.string.money)
						+ activity.deal.getCurrent_price());
				activity.priceText.setText(activity.getResources().getString(R.string.money)
						+ activity.deal.getPrice());
				activity.totalText.setText(activity.getResources().getString(R.string.money)
						+ activity.deal.getCurrent_price());
				activity.goodsName = activity.deal.getDetail();
				activity.price = activity.deal.getCurrent_price();
				activity.orderId = activity.deal.getOrder_number();
			}
		}
		catch (Exception e)
		{
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
