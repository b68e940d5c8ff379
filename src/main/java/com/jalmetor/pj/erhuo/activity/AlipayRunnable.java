/*
 * Runs a blocking Alipay payment with the given order string, then hands the result string to the
 * deal screen's handler.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final DealActivity activity;

	private final String orderInfo;

	AlipayRunnable(DealActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask((Activity) activity.context);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		// Posting through the handler moves the result off this worker thread and onto the
		// handler's looper.
		activity.handler.sendMessage(msg);
	}
}
