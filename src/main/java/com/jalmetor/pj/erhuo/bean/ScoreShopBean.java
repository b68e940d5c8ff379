/*
 * Holds result and msg with a List of ScoreShop in data. The getter returns the stored list
 * itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class ScoreShopBean {

	private String result;
	private String msg;
	private List<ScoreShop> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<ScoreShop> getData() {
		return data;
	}

}
