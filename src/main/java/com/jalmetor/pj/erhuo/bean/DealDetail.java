/*
 * Holds thirteen strings about one deal, from name, address and tel to status, school, mark and
 * images. Nothing here assigns them, so unset fields read null.
 */
package com.jalmetor.pj.erhuo.bean;

public class DealDetail {

	private String name;
	private String address;
	private String tel;
	private String detail;
	/**
	 * pri_price and price are both text, so comparing them needs parsing first.
	 */
	private String pri_price;
	private String price;
	private String order_number;
	private String time;
	private String status;
	private String shop_id;
	private String school;
	private String mark;
	/**
	 * images is a single String here, unlike the List<String> images of Goods.
	 */
	private String images;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getDetail() {
		return detail;
	}

	public String getPri_price() {
		return pri_price;
	}

	public String getPrice() {
		return price;
	}

	public String getOrder_number() {
		return order_number;
	}

	public String getTime() {
		return time;
	}

	public String getStatus() {
		return status;
	}

	public String getShop_id() {
		return shop_id;
	}

	public String getSchool() {
		return school;
	}

	public String getMark() {
		return mark;
	}

	public String getImages() {
		return images;
	}

}
