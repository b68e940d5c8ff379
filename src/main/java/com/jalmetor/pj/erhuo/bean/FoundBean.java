/*
 * Holds result and msg with a List of Found in data. The getter returns the stored list, not a
 * copy.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class FoundBean {

	private String result;
	private String msg;
	private List<Found> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Found> getData() {
		return data;
	}

}
