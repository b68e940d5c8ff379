/*
 * Holds result and msg plus a nested Data with uid and head_image strings. Nothing in these
 * classes assigns a field.
 */
package com.jalmetor.pj.erhuo.bean;

public class RegisterBean {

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

		/**
		 * uid is a String, like user_id elsewhere, so it needs no numeric parsing.
		 */
		private String uid;
		private String head_image;

		public String getUid() {
			return uid;
		}

		public String getHead_image() {
			return head_image;
		}
	}

}
