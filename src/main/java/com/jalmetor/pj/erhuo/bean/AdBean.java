/*
 * Response holder with a result code, a message and a list of HomeAdBean entries, exposed through
 * getters only.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.ArrayList;

public class AdBean {

	private String result;
	private String msg;
	private ArrayList<HomeAdBean> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<HomeAdBean> getData() {
		return data;
	}

}
