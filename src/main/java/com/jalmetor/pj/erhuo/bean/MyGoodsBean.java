/*
 * Holds result and msg with a List of MyGoods in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class MyGoodsBean {

	private String result;
	private String msg;
	private List<MyGoods> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<MyGoods> getData() {
		return data;
	}

}
