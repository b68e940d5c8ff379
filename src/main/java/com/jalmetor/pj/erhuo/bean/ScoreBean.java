/*
 * Pairs result and msg with a Score in data, which holds total and records.
 */
package com.jalmetor.pj.erhuo.bean;

public class ScoreBean {

	private String result;
	private String msg;
	private Score data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Score getData() {
		return data;
	}

}
