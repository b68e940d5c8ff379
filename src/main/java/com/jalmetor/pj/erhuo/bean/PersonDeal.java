/*
 * Holds school with school_id, name, service_time, tel, detail and web_url strings for one record.
 * Nothing in the class assigns them.
 */
package com.jalmetor.pj.erhuo.bean;

public class PersonDeal {

	private String school;
	private String school_id;
	private String name;
	/**
	 * service_time is kept as free text, not a parsed time value.
	 */
	private String service_time;
	private String tel;
	private String detail;
	private String web_url;

	public String getSchool() {
		return school;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getName() {
		return name;
	}

	public String getService_time() {
		return service_time;
	}

	public String getTel() {
		return tel;
	}

	public String getDetail() {
		return detail;
	}

	public String getWeb_url() {
		return web_url;
	}

}
