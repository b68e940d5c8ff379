/*
 * Pairs result and msg with a Medal in data, whose list sits one level deeper.
 */
package com.jalmetor.pj.erhuo.bean;

public class MedalBean {

	private String result;
	private String msg;
	private Medal data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Medal getData() {
		return data;
	}

}
