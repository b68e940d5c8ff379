/*
 * Holds result and msg with a List of TopicComment in data. The getter returns the stored list
 * itself.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TopicCommentBean {

	private String result;
	private String msg;
	private List<TopicComment> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<TopicComment> getData() {
		return data;
	}

}
