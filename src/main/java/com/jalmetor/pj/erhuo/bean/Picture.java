/*
 * Holds two image strings, image_h and image_l, for one picture.
 */
package com.jalmetor.pj.erhuo.bean;

public class Picture {

	private String image_h;
	private String image_l;

	public String getImage_h() {
		return image_h;
	}

	public String getImage_l() {
		return image_l;
	}

}
