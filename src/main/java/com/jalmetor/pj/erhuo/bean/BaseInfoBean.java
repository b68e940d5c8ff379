/*
 * Response wrapper pairing a result code and message with a single BaseInfo payload.
 */
package com.jalmetor.pj.erhuo.bean;

public class BaseInfoBean {

	private String result;
	private String msg;
	private BaseInfo data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public BaseInfo getData() {
		return data;
	}

}
