/*
 * Holds school, school_id and time strings. school and school_id have setters, so instances can be
 * built in code, while time can only be read.
 */
package com.jalmetor.pj.erhuo.bean;

public class School {

	private String school;
	private String school_id;
	private String time;

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchool_id() {
		return school_id;
	}

	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}

	public String getTime() {
		return time;
	}

}
