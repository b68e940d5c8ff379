/*
 * Holds result and msg plus a nested Data with head_image and name strings. No class here assigns
 * a field.
 */
package com.jalmetor.pj.erhuo.bean;

public class UserBean {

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

		private String head_image;
		private String name;

		public String getHead_image() {
			return head_image;
		}

		public String getName() {
			return name;
		}
	}

}
