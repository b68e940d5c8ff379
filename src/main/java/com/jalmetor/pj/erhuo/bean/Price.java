/*
 * Holds one range label and its range_id, both strings.
 */
package com.jalmetor.pj.erhuo.bean;

public class Price {

	private String range;
	private String range_id;

	public String getRange() {
		return range;
	}

	public String getRange_id() {
		return range_id;
	}

}
