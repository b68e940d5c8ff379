/*
 * Pairs result and msg strings with one GoodsDetail in data. The fields are only read here.
 */
package com.jalmetor.pj.erhuo.bean;

public class GoodsDetailBean {

	private String result;
	private String msg;
	private GoodsDetail data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public GoodsDetail getData() {
		return data;
	}

}
