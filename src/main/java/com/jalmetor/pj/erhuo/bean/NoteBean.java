/*
 * Holds result and msg with a List of Note in data. The getter hands out the stored list.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class NoteBean {

	private String result;
	private String msg;
	private List<Note> data;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<Note> getData() {
		return data;
	}

}
