/*
 * Holds image, detail, price, time, sold and shop_id strings for one entry of MyGoodsBean's list.
 */
package com.jalmetor.pj.erhuo.bean;

public class MyGoods {

	private String image;
	private String detail;
	private String price;
	private String time;
	/**
	 * sold is text, not a boolean, so checks on it compare strings.
	 */
	private String sold;
	private String shop_id;

	public String getImage() {
		return image;
	}

	public String getDetail() {
		return detail;
	}

	public String getPrice() {
		return price;
	}

	public String getTime() {
		return time;
	}

	public String getSold() {
		return sold;
	}

	public String getShop_id() {
		return shop_id;
	}

}
