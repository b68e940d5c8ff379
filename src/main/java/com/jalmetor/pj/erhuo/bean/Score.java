/*
 * Holds a total string and a list of ScoreDetail records. total needs parsing before arithmetic.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class Score {

	private String total;
	private List<ScoreDetail> record;

	public String getTotal() {
		return total;
	}

	public List<ScoreDetail> getRecord() {
		return record;
	}

}
