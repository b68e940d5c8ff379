/*
 * Holds one item's poster fields (head_image, user_name, real_name, user_id, medal), its price,
 * current_price, detail, school, comment, time and shop_id. Only getters exist, so every field is
 * read-only here.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class Goods {

	private String head_image;
	private String user_name;
	private String time;
	/**
	 * price and current_price are both text, so comparing or subtracting them needs parsing.
	 */
	private String price;
	private String current_price;
	private String detail;
	private String school;
	private String comment;
	/**
	 * images is the only list field. getImages returns that same list, so changes made through it
	 * alter this object.
	 */
	private List<String> images;
	private String medal;
	private String real_name;
	private String user_id;
	private String shop_id;

	public String getHead_image() {
		return head_image;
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

	public String getComment() {
		return comment;
	}

	public List<String> getImages() {
		return images;
	}

	public String getMedal() {
		return medal;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getShop_id() {
		return shop_id;
	}

}
