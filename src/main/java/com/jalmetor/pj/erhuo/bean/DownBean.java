/*
 * Holds result and msg plus a nested Data with version, content and download_url strings. No
 * setters exist.
 */
package com.jalmetor.pj.erhuo.bean;

public class DownBean {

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
		 * version is a String, so ordering two versions needs parsing rather than text comparison.
		 */
		private String version;
		private String content;
		private String download_url;

		public String getVersion() {
			return version;
		}

		public String getContent() {
			return content;
		}

		public String getDownload_url() {
			return download_url;
		}
	}

}
