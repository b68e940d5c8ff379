/*
 * Holds image, name, score, detail and shop_id strings for one entry. score is text, so comparing
 * it with Score's total needs parsing of both.
 */
package com.jalmetor.pj.erhuo.bean;

public class ScoreShop {

	private String image;
	private String name;
	private String score;
	private String detail;
	private String shop_id;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}

	public String getDetail() {
		return detail;
	}

	public String getShop_id() {
		return shop_id;
	}

}
