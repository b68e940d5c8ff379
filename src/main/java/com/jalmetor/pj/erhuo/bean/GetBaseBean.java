/*
 * Holds result and msg strings and an int status, which reads 0 when never set.
 */
package com.jalmetor.pj.erhuo.bean;

public class GetBaseBean {

	private String result;
	private String msg;
	private int status;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

}
