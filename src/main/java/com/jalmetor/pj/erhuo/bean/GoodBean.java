/*
 * Holds result and msg with a List of Goods in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class GoodBean {

	private String result;
	private String msg;
	private List<Goods> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Goods> getData() {
		return data;
	}

}
