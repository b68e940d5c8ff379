/*
 * Holds time, type, content and head_image strings for one entry of Message's list. Only getters
 * exist.
 */
package com.jalmetor.pj.erhuo.bean;

public class MessageContent {

	private String time;
	private String type;
	private String content;
	private String head_image;

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getHead_image() {
		return head_image;
	}

}
