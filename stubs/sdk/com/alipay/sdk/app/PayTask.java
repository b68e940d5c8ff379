// Stand-in for the Alipay SDK's PayTask: no payment can be made here, so pay() answers not paid
// (6001) unless a test has called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean paidForTest;

	/**
	 * The activity is ignored here. The real PayTask uses it to show the Alipay payment pages.
	 */
	public PayTask(Activity activity) {
	}

	/**
	 * For tests only: nothing in the app or the server calls it.
	 */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	/**
	 * Answers in the form resultStatus={code};memo={text};result={text}.
	 */
	public String pay(String orderInfo) {
		if (paidForTest) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={未支付};result={}";
	}
}
