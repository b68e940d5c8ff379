/*
 * Holds seven strings for one entry: plate_id, image, title, detail, topic, today and scans.
 * Nothing in the class assigns them.
 */
package com.jalmetor.pj.erhuo.bean;

public class Found {

	private String plate_id;
	private String image;
	private String title;
	private String detail;
	private String topic;
	/**
	 * today and scans are text too, so counts need parsing before arithmetic.
	 */
	private String today;
	private String scans;

	public String getPlate_id() {
		return plate_id;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getTopic() {
		return topic;
	}

	public String getToday() {
		return today;
	}

	public String getScans() {
		return scans;
	}

}
