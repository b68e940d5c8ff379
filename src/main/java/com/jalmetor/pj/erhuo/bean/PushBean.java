/*
 * Holds type, content_id and user_id strings. Unlike most beans here, it has no result or msg.
 */
package com.jalmetor.pj.erhuo.bean;

public class PushBean {

	private String type;
	private String content_id;
	private String user_id;

	public String getType() {
		return type;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getUser_id() {
		return user_id;
	}

}
