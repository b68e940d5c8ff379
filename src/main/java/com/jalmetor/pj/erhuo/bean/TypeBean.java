/*
 * Holds result and msg with a List of Type in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TypeBean {

	private String result;
	private String msg;
	private List<Type> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Type> getData() {
		return data;
	}

}
