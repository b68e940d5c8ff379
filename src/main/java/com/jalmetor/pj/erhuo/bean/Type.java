/*
 * Mutable holder of type_id and type strings and an int img. All three have setters, so instances
 * can be built in code.
 */
package com.jalmetor.pj.erhuo.bean;

public class Type {

	private String type_id;
	private String type;
	/**
	 * img is the only int field and reads 0 until set.
	 */
	private int img;

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

}
