/*
 * Pairs result and msg with a Message in data, which carries the page count and entries.
 */
package com.jalmetor.pj.erhuo.bean;

public class MessageBean {

	private String result;
	private String msg;
	private Message data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Message getData() {
		return data;
	}

}
