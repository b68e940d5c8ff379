/*
 * Read-only user profile record in which every field, including ids and time, is a String. It has
 * no setters or constructor, so each getter returns null unless the field is filled by reflection,
 * and callers must handle null for any of them.
 */
package com.jalmetor.pj.erhuo.bean;

public class BaseInfo {

	private String name;
	private String sex;
	private String tel;
	private String school;
	private String school_id;
	private String time;
	private String address;
	private String alipay;
	private String head_image;

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getTel() {
		return tel;
	}

	public String getSchool() {
		return school;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getTime() {
		return time;
	}

	public String getAddress() {
		return address;
	}

	public String getAlipay() {
		return alipay;
	}

	public String getHead_image() {
		return head_image;
	}

}
