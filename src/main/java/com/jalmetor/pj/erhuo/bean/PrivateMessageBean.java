/*
 * Holds result and msg with a List of PrivateMessage in data. The getter returns the stored list
 * itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class PrivateMessageBean {

	private String result;
	private String msg;
	private List<PrivateMessage> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<PrivateMessage> getData() {
		return data;
	}

}
