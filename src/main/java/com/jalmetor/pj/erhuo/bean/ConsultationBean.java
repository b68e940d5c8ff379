/*
 * Response wrapper carrying a list of Consultation entries together with the result code and
 * message.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class ConsultationBean {

	private String result;
	private String msg;
	private List<Consultation> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Consultation> getData() {
		return data;
	}

}
