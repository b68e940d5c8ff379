/*
 * Holds result and msg with a List of Topic in data. The getter returns the stored list itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TopicBean {

	private String result;
	private String msg;
	private List<Topic> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Topic> getData() {
		return data;
	}

}
