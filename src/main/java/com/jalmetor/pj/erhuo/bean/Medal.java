/*
 * Wraps a list of MedalDetail entries, held under the name status rather than data.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class Medal {

	private List<MedalDetail> status;

	public List<MedalDetail> getStatus() {
		return status;
	}

}
