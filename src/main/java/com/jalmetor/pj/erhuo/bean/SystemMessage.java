/*
 * Holds title, time and content strings for one entry of SystemMessageBean's list. Getters only.
 */
package com.jalmetor.pj.erhuo.bean;

public class SystemMessage {

	private String title;
	private String time;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

}
