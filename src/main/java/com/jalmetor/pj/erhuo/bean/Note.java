/*
 * Holds nine strings for one list entry: image, title, user_name, time, comments, top, pic, jing
 * and topic_id. Topic carries the same nine.
 */
package com.jalmetor.pj.erhuo.bean;

public class Note {

	private String image;
	private String title;
	private String user_name;
	private String time;
	private String comments;
	/**
	 * top, pic and jing are strings rather than booleans, so any test on them compares text.
	 */
	private String top;
	private String pic;
	private String jing;
	private String topic_id;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getTime() {
		return time;
	}

	public String getComments() {
		return comments;
	}

	public String getTop() {
		return top;
	}

	public String getPic() {
		return pic;
	}

	public String getJing() {
		return jing;
	}

	public String getTopic_id() {
		return topic_id;
	}

}
