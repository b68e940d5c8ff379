/*
 * Holds title, score and time strings for one record in Score's list. score is text.
 */
package com.jalmetor.pj.erhuo.bean;

public class ScoreDetail {

	private String title;
	private String score;
	private String time;

	public String getTitle() {
		return title;
	}

	public String getScore() {
		return score;
	}

	public String getTime() {
		return time;
	}

}
