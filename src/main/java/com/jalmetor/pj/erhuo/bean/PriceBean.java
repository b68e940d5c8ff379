/*
 * Holds result and msg with a List of Price in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class PriceBean {

	private String result;
	private String msg;
	private List<Price> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Price> getData() {
		return data;
	}

}
