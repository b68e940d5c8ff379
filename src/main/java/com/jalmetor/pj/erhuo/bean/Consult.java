/*
 * One message entry with details of its poster and its content, all stored as read-only Strings
 * that stay null unless set by reflection.
 */
package com.jalmetor.pj.erhuo.bean;

public class Consult {

	private String head_image;
	private String name;
	private String time;
	private String content;
	private String user_id;

	public String getHead_image() {
		return head_image;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public String getUser_id() {
		return user_id;
	}

}
