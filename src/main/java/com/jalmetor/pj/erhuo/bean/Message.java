/*
 * Holds a pagecount string and a list of MessageContent. pagecount needs parsing before any paging
 * arithmetic.
 */
package com.jalmetor.pj.erhuo.bean;

import java.util.List;

public class Message {

	private String pagecount;
	private List<MessageContent> messagecontent;

	public String getPagecount() {
		return pagecount;
	}

	public List<MessageContent> getMessagecontent() {
		return messagecontent;
	}

}
