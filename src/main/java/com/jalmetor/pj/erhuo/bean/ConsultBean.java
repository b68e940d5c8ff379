/*
 * Response wrapper whose data is a list of Consult entries, alongside the result code and message.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class ConsultBean {

	private String result;
	private String msg;
	private List<Consult> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Consult> getData() {
		return data;
	}

}
