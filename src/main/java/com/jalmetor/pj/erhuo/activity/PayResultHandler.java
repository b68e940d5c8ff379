/*
 * Receives payment results posted as message 1, whose obj is the raw result string, and parses
 * them with PayResult. It then acts on the status code. Success broadcasts the TAG_BROADCAST
 * action, toasts and closes DealActivity. A pending status only toasts and keeps the screen open,
 * and any other status toasts failure.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.pay.PayResult;

class PayResultHandler extends Handler
{
	final DealActivity activity;

	PayResultHandler(DealActivity act)
	{
		super();
		activity = act;
	};

	@Override
	public void handleMessage(Message msg)
	{
		// Messages with any other what value are ignored.
		switch (msg.what)
		{
		case 1:
		{
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// "9000": paid, "8000": payment result still being confirmed
			if (TextUtils.equals(resultStatus, "9000"))
			{
				Intent intentBroadcast = new Intent("TAG_BROADCAST");

				activity.context.sendBroadcast(intentBroadcast);
				Utils.showToast(activity.context, "支付成功");
				activity.finish();

			}
			else if (TextUtils.equals(resultStatus, "8000"))
			{
				Utils.showToast(activity.context, "支付结果确认中");
			}
			else
			{
				Utils.showToast(activity.context, "支付失败");
			}
			break;
		}
		}
	}
}
