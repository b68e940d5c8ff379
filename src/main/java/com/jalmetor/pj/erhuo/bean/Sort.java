/*
 * Mutable pair of a sort name and its sort_id, both strings. The setters let instances be built in
 * code.
 */
package com.jalmetor.pj.erhuo.bean;

public class Sort {

	private String sort;
	private String sort_id;

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSort_id() {
		return sort_id;
	}

	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}

}
