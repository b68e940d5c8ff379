/*
 * Holds result and msg plus a nested Data whose only field is url. Data has no setter, so url is
 * only read.
 */
package com.jalmetor.pj.erhuo.bean;

public class StartBean {

	private String result;
	private String msg;
	private Data data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String url;

		public String getUrl() {
			return url;
		}
	}

}
