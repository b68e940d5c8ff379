/*
 * Pairs result and msg strings with one Picture in data. Getters only.
 */
package com.jalmetor.pj.erhuo.bean;

public class PictureBean {

	private String result;
	private String msg;
	private Picture data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Picture getData() {
		return data;
	}

}
