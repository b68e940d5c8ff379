/*
 * Holds result and msg with a List of SystemMessage in data. The getter returns the stored list
 * itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class SystemMessageBean {

	private String result;
	private String msg;
	private List<SystemMessage> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<SystemMessage> getData() {
		return data;
	}

}
