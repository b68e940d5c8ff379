/*
 * Response holding only a result code and message, with no data payload.
 */
package com.jalmetor.pj.erhuo.bean;

public class CollectBean {

	private String result;
	private String msg;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

}
