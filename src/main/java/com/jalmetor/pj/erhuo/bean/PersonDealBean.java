/*
 * Pairs result and msg strings with one PersonDeal in data. Getters only.
 */
package com.jalmetor.pj.erhuo.bean;

public class PersonDealBean {

	private String result;
	private String msg;
	private PersonDeal data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public PersonDeal getData() {
		return data;
	}

}
