/*
 * Pairs result and msg strings with one Deal in data. It has getters only.
 */
package com.jalmetor.pj.erhuo.bean;

public class DealBean {

	private String result;
	private String msg;
	private Deal data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Deal getData() {
		return data;
	}

}
