/*
 * Holds result and msg with a List of Order in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class OrderBean {

	private String result;
	private String msg;
	private List<Order> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Order> getData() {
		return data;
	}

}
