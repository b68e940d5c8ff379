/*
 * Holds type, state and help_url strings for one entry in the Medal list.
 */
package com.jalmetor.pj.erhuo.bean;

public class MedalDetail {

	private String type;
	private String state;
	private String help_url;

	public String getType() {
		return type;
	}

	public String getState() {
		return state;
	}

	public String getHelp_url() {
		return help_url;
	}

}
