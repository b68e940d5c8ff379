/*
 * Holds the fields of TopicComment except topic_id, plus user_id and title. images is the one list
 * field.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TopicInfo {

	private String head_image;
	private String content;
	private String time;
	/**
	 * getImages returns the stored list, so callers share it with this object.
	 */
	private List<String> images;
	private String user_name;
	private String user_id;
	private String title;

	public String getHead_image() {
		return head_image;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public List<String> getImages() {
		return images;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getTitle() {
		return title;
	}

}
