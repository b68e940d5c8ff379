/*
 * Pairs result and msg strings with one DealDetail in data. Its fields are only read.
 */
package com.jalmetor.pj.erhuo.bean;

public class DealDetailBean {

	private String result;
	private String msg;
	private DealDetail data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public DealDetail getData() {
		return data;
	}

}
