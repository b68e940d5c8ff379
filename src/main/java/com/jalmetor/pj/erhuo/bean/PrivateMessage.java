/*
 * Holds content, time, head_images, content_id and user_id strings for one entry of
 * PrivateMessageBean's list. Getters only.
 */
package com.jalmetor.pj.erhuo.bean;

public class PrivateMessage {

	private String content;
	private String time;
	/**
	 * head_images is a single String despite its plural name.
	 */
	private String head_images;
	private String content_id;
	private String user_id;

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getHead_images() {
		return head_images;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getUser_id() {
		return user_id;
	}

}
