/*
 * Holds the full view of one item. It has two image lists, poster fields, prices, detail, the scan
 * and deal counters, collect_state, and school and sort each paired with an id. Only getters
 * exist.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class GoodsDetail {

	/**
	 * images and image_s are separate lists. Nothing here relates them, so their lengths may
	 * differ, and each getter returns the stored list itself.
	 */
	private List<String> images;
	private List<String> image_s;
	private String head_image;
	private String user_id;
	private String user_name;
	private String time;
	private String price;
	private String current_price;
	private String detail;
	private String school;
	private String medal;
	private String real_name;
	private String web_url;
	private String scan;
	private String deal;
	/**
	 * collect_state is a String, not a boolean, so any test on it compares text.
	 */
	private String collect_state;
	/**
	 * school_id and sort_id sit beside the school and sort names, like the id pairs in School and
	 * Sort.
	 */
	private String school_id;
	private String sort;
	private String sort_id;

	public List<String> getImages() {
		return images;
	}

	public List<String> getImage_s() {
		return image_s;
	}

	public String getHead_image() {
		return head_image;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getTime() {
		return time;
	}

	public String getPrice() {
		return price;
	}

	public String getCurrent_price() {
		return current_price;
	}

	public String getDetail() {
		return detail;
	}

	public String getSchool() {
		return school;
	}

	public String getMedal() {
		return medal;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getWeb_url() {
		return web_url;
	}

	public String getScan() {
		return scan;
	}

	public String getDeal() {
		return deal;
	}

	public String getCollect_state() {
		return collect_state;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getSort() {
		return sort;
	}

	public String getSort_id() {
		return sort_id;
	}

}
