/*
 * Holds detail, price, state, order_id and image strings for one entry of OrderBean's list. state
 * is text, so checks on it compare strings.
 */
package com.jalmetor.pj.erhuo.bean;

public class Order {

	private String detail;
	private String price;
	private String state;
	private String order_id;
	private String image;

	public String getDetail() {
		return detail;
	}

	public String getPrice() {
		return price;
	}

	public String getState() {
		return state;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getImage() {
		return image;
	}

}
