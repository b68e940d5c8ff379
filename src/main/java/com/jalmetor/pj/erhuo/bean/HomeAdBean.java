/*
 * Holds image, url, type and title strings for one entry. It has no result or msg wrapper of its
 * own.
 */
package com.jalmetor.pj.erhuo.bean;

public class HomeAdBean {

	private String image;
	private String url;
	private String type;
	private String title;

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

}
