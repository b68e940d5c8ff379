/*
 * Read-only entry whose six fields are all Strings, including scans and web_url. The getters
 * return them unchanged, so any numeric use of scans needs parsing.
 */
package com.jalmetor.pj.erhuo.bean;

public class Consultation {

	private String image;
	private String title;
	private String detail;
	private String scans;
	private String time;
	private String web_url;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getScans() {
		return scans;
	}

	public String getTime() {
		return time;
	}

	public String getWeb_url() {
		return web_url;
	}

}
