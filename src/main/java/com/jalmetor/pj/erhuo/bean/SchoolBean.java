/*
 * Holds result and msg with a List of School in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class SchoolBean {

	private String result;
	private String msg;
	private List<School> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<School> getData() {
		return data;
	}

}
