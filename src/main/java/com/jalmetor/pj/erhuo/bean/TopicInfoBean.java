/*
 * Holds result and msg with a List of TopicInfo in data. The getter returns the stored list
 * itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TopicInfoBean {

	private String result;
	private String msg;
	private List<TopicInfo> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<TopicInfo> getData() {
		return data;
	}

}
