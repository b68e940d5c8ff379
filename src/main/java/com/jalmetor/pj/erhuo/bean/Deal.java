/*
 * Holds receiver, address, tel, image, detail, current_price, price and order_number as strings.
 * Nothing in the class assigns them, so any field left unset reads null.
 */
package com.jalmetor.pj.erhuo.bean;

public class Deal {

	private String receiver;
	private String address;
	private String tel;
	private String image;
	private String detail;
	/**
	 * Both prices are text, so arithmetic or comparison needs parsing first.
	 */
	private String current_price;
	private String price;
	private String order_number;

	public String getReceiver() {
		return receiver;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getImage() {
		return image;
	}

	public String getDetail() {
		return detail;
	}

	public String getCurrent_price() {
		return current_price;
	}

	public String getPrice() {
		return price;
	}

	public String getOrder_number() {
		return order_number;
	}

}
