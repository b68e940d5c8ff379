/*
 * Holds head_image, content, time, user_name and topic_id strings plus a list of image strings for
 * one comment.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class TopicComment {

	private String head_image;
	private String content;
	private String time;
	/**
	 * getImages returns this same list, so changes made through it alter the comment.
	 */
	private List<String> images;
	private String user_name;
	private String topic_id;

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

	public String getTopic_id() {
		return topic_id;
	}

}
